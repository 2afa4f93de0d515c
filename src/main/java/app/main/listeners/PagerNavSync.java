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
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Maps pages 0 to 3 to the bottom navigation items; any other index selects home.
     */
    @Override
    public void onPageSelected(int i) {
        BottomNavigationView navView = (BottomNavigationView) this.activity.findViewCached(R.id.bottomNavView);
        int id = R.id.action_home;
        if (i != 0) {
            if (i == 1) {
                id = R.id.action_trending;
            } else if (i == 2) {
                id = R.id.action_progress;
            } else if (i == 3) {
                // Page 3 shows an interstitial every time it is selected, before the nav item
                // changes.
                this.activity.showInterstitialAd();
                id = R.id.action_downloaded;
            }
        }
        navView.setSelectedItemId(id);
    }

    public final MainActivity activity;
}
