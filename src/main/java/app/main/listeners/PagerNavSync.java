/*
 * Keeps the bottom navigation view's selected item in step with the view pager, mapping pages 0 to
 * 3 to the home, trending, progress and downloaded items; scroll callbacks do nothing.
 */
package app.main.listeners;

import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class PagerNavSync implements ViewPager.OnPageChangeListener {
    public PagerNavSync(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        BottomNavigationView navView = (BottomNavigationView) this.activity.findViewCached(R.id.bottomNavView);
        // Home is the fallback, so any position outside 1 to 3, such as 4, selects the home item.
        int id = R.id.action_home;
        if (position != 0) {
            if (position == 1) {
                id = R.id.action_trending;
            } else if (position == 2) {
                id = R.id.action_progress;
            } else if (position == 3) {
                // The interstitial ad is requested on every switch to page 3, before its item is
                // selected.
                this.activity.showInterstitialAd();
                id = R.id.action_downloaded;
            }
        }
        navView.setSelectedItemId(id);
    }

    public final MainActivity activity;
}
