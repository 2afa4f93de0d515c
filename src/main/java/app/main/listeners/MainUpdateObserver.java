/*
 * Handles three kinds of callback for the main activity: the result of an app update check,
 * changes to the list of download progress entries, and bottom navigation selections. Each handler
 * reaches the activity's views through findViewCached and its update manager through a public
 * field, so the activity must set those up before the callbacks fire. The update handler starts an
 * immediate or a flexible Play update flow. The list handler keeps a count badge on the progress
 * item, and the selection handler moves the view pager to the matching page.
 */
package app.main.listeners;

import android.content.IntentSender;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Iterator;
import java.util.List;

import app.model.DownloadProgress;

import kotlin.jvm.internal.Intrinsics;

public final class MainUpdateObserver implements BottomNavigationView.OnNavigationItemSelectedListener, Observer, OnSuccessListener<AppUpdateInfo> {
    public MainUpdateObserver(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An immediate update is preferred: it is used only when an update is available and
        // allowed as immediate; a flexible one is tried only otherwise.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            // The update manager must already be set on the activity; if it is null, checkNotNull
            // throws and no flow starts.
            AppUpdateManager updateManager = activity.appUpdateManager;
            Intrinsics.checkNotNull(updateManager);
            // The immediate flow is hosted by the activity and is allowed to delete asset packs.
            updateManager.startUpdateFlow(updateInfo, activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build());
        } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                AppUpdateManager updateManager = activity.appUpdateManager;
                Intrinsics.checkNotNull(updateManager);
                // The flexible flow reports back to the activity under request code 56; a failed
                // intent send is only printed, so the app carries on without updating.
                updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, 56);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        MainActivity activity = this.activity;
        // The observed value must be a list of DownloadProgress entries; a null list counts as
        // zero running downloads.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int runningCount = 0;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Only status 1 is counted: statuses [1, 0, 1] give runningCount 2, which becomes
                // the badge number.
                if (((DownloadProgress) it.next()).status == 1) {
                    runningCount++;
                }
            }
        }
        // The progress item's badge is made for the first running download and dropped when none
        // runs, so no stale number stays.
        if (runningCount != 0) {
            BadgeDrawable badge = ((BottomNavigationView) activity
                    .findViewCached(R.id.bottomNavView)).getOrCreateBadge(R.id.action_progress);
            if (badge != null) {
                badge.setNumber(runningCount);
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
        // True is returned for every item, including ids not matched above, so the navigation view
        // marks the tapped item as selected.
        return true;
    }

    public final MainActivity activity;
}
