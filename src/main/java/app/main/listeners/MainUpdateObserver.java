package app.main.listeners;

import android.content.IntentSender;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.List;

import app.model.DownloadProgress;

import v9.v_2;

import y4.d0_2;

public final class MainUpdateObserver implements BottomNavigationView.OnNavigationItemSelectedListener, Observer, ea.b_2 {
    public MainUpdateObserver(MainActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {
        MainActivity activity = this.activity;
        v9.a_2 updateInfo = (v9.a_2) obj;
        int i = MainActivity.DEFAULT_PAGE;
        d0_2.h(activity, "this$0");
        // Type 1 is preferred: it is used only when status is 2 and the info gives a non-null
        // result for type 1; type 0 is tried only otherwise.
        if (updateInfo.a == 2 && updateInfo.a(v9.c_2.c(1)) != null) {
            v9.b_2 updateManager = activity.appUpdateManager;
            d0_2.e(updateManager);
            Integer appUpdateType = 1;
            Boolean allowAssetPackDeletion = Boolean.TRUE;
            if (appUpdateType == null || allowAssetPackDeletion == null) {
                StringBuilder missing = new StringBuilder();
                if (appUpdateType == null) {
                    missing.append(" appUpdateType");
                }
                if (allowAssetPackDeletion == null) {
                    missing.append(" allowAssetPackDeletion");
                }
                String missingText = String.valueOf(missing);
                int capacity = missingText.length() + 28;
                String message = androidx.activity.b_2.a(new StringBuilder(capacity), "Missing required properties:", missingText);
                throw new IllegalStateException(message);
            }
            int updateType = appUpdateType;
            updateManager.b(updateInfo, activity, new v_2(updateType, true));
        } else if (updateInfo.a == 2 && updateInfo.a(v9.c_2.c(0)) != null) {
            // A SendIntentException is only printed, so the activity carries on with no update
            // flow started.
            try {
                v9.b_2 updateManager = activity.appUpdateManager;
                d0_2.e(updateManager);
                updateManager.a(updateInfo, 0, activity, 56);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        MainActivity activity = this.activity;
        List list = (List) obj;
        int i = MainActivity.DEFAULT_PAGE;
        d0_2.h(activity, "this$0");
        // Counts entries whose status is 1; a null list counts as zero.
        int i2 = 0;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((DownloadProgress) it.next()).status == 1) {
                    i2++;
                }
            }
        }
        // The progress item's badge is made for the first running download and dropped when none
        // runs, so no stale number stays.
        if (i2 != 0) {
            BadgeDrawable badge = ((BottomNavigationView) activity
                    .findViewCached(R.id.bottomNavView)).getOrCreateBadge(R.id.action_progress);
            if (badge != null) {
                badge.setNumber(i2);
            }
        } else {
            ((BottomNavigationView) activity.findViewCached(R.id.bottomNavView)).removeBadge(R.id.action_progress);
        }
    }

    /**
     * The mirror of PagerNavSync: each bottom navigation item shows its page. Any other item
     * leaves the page as it is.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ViewPager pager = (ViewPager) this.activity.findViewCached(R.id.viewPager);
        int id = item.getItemId();
        if (id == R.id.action_home) {
            pager.setCurrentItem(0);
        } else if (id == R.id.action_trending) {
            pager.setCurrentItem(1);
        } else if (id == R.id.action_progress) {
            pager.setCurrentItem(2);
        } else if (id == R.id.action_downloaded) {
            pager.setCurrentItem(3);
        }
        return true;
    }

    public final MainActivity activity;
}
