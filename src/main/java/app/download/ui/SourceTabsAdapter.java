/*
 * Builds the two tabs for one source type: a site browser fragment on tab 0 and a link-entry
 * fragment on tab 1. Every fragment gets the type's constant name under "key_url_type", and only
 * tab 0 also gets url under "source_url". With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible tab's fragment is resumed.
 */
package app.download.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import source.SourceType;

import app.ui.actions.InputUrlFragment;

import com.brametor.videodownloader.ui.fragments.DailyMotionFragment;
import com.brametor.videodownloader.ui.fragments.FacebookFragment;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;
import com.brametor.videodownloader.ui.fragments.LikeeFragment;
import com.brametor.videodownloader.ui.fragments.VimeoFragment;

public final class SourceTabsAdapter extends FragmentPagerAdapter {

    public final SourceType urlType;
    public final String url;
    public final boolean showUrlTab;

    public SourceTabsAdapter(FragmentManager fm, SourceType urlType, String url, boolean showUrlTab) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.urlType = urlType;
        this.url = url;
        this.showUrlTab = showUrlTab;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 1 is titled Browser.
        return position != 1 ? "Browser" : "URL";
    }

    /**
     * Tab 0 is the site's browser, opened on url. Tab 1 is the link box for the same site. A site
     * without a browser of its own (Twitter and the rest) gets the link box on both tabs.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        if (position == 1) {
            fragment = new InputUrlFragment();
        } else {
            // urlType must not be null, because both this switch and name() below dereference it.
            switch (urlType) {
                case FACEBOOK:
                case FACEBOOK_WATCH:
                    fragment = new FacebookFragment();
                    break;
                case INSTAGRAM:
                    fragment = new InstagramFragment();
                    break;
                case LIKEE:
                case TOKTOK:
                    // LikeeFragment's page scan also reads TikTok pages.
                    fragment = new LikeeFragment();
                    break;
                case VIMEO:
                    fragment = new VimeoFragment();
                    break;
                case DAILYMOTION:
                    fragment = new DailyMotionFragment();
                    break;
                default:
                    fragment = new InputUrlFragment();
                    break;
            }
            // Every tab 0 fragment gets source_url, including the InputUrlFragment default, so a
            // link box on tab 0 receives url while the one on tab 1 does not.
            bundle.putString("source_url", url);
        }
        // Stored as name(), so readers convert it back with valueOf. Renaming a constant changes
        // the stored string.
        bundle.putString("key_url_type", urlType.name());
        fragment.setArguments(bundle);
        return fragment;
    }
}
