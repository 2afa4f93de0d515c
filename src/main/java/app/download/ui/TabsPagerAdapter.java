/*
 * Serves fragments for two different pagers, chosen by the constructor that ran. Mode 1 builds two
 * VideoListFragment instances up front, with is_videos set to false and to true, and keeps them as
 * a list in data. Mode 0 keeps a string in data and creates the four main-tab fragments on demand.
 * mode decides how data is cast and how many pages there are.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.ui.DownloadProgressFragment;
import app.ui.DownloadedFragment;
import app.ui.MainFragment;
import app.ui.TrendingVideoFragment;
import app.ui.VideoListFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    public final int mode;
    /**
     * Holds a List of Fragment in mode 1 or a String in mode 0. Reading it with the other mode's
     * cast throws ClassCastException.
     */
    public final Object data;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mode = 1;
        Fragment fileFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_viewing_saved_status", false);
        bundle.putBoolean("is_videos", false);
        fileFragment.setArguments(bundle);
        Fragment videosFragment = new VideoListFragment();
        Bundle videosBundle = new Bundle();
        videosBundle.putBoolean("is_viewing_saved_status", false);
        videosBundle.putBoolean("is_videos", true);
        videosFragment.setArguments(videosBundle);
        // The order is fixed: index 0 is the list with is_videos false and index 1 the list with
        // is_videos true.
        this.data = kotlin.collections.CollectionsKt.listOf(new Fragment[]{fileFragment, videosFragment}); // VideoListFragment
    }

    public TabsPagerAdapter(String data, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mode = 0;
        this.data = data;
    }

    /**
     * Without the base call, FragmentPagerAdapter does not detach the fragments of pages scrolled
     * away, so they stay attached to the manager.
     */
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Intentionally does not call the base implementation.
    }

    /**
     * Mode 1 hands out the fragments built in the constructor. Mode 0 has the main tabs: 0 home
     * (given the shared text as "source_url"), 1 trending, 2 in progress, 3 downloaded.
     */
    @Override
    public Fragment getItem(int position) {
        if (this.mode == 1) {
            return ((List<Fragment>) this.data).get(position);
        }
        switch (position) {
            case 0:
                Fragment home = new MainFragment();
                Bundle bundle = new Bundle();
                bundle.putString("source_url", (String) this.data);
                home.setArguments(bundle);
                return home;
            case 1:
                return new TrendingVideoFragment();
            case 2:
                return new DownloadProgressFragment();
            // Position 3, and any position above it, gets DownloadedFragment.
            default:
                return new DownloadedFragment();
        }
    }

    @Override
    public int getCount() {
        switch (this.mode) {
            case 1:
                return ((List<Fragment>) this.data).size();
            default:
                // Mode 0 always has four pages, which match the cases in getItem.
                return 4;
        }
    }
}
