package app.main.listeners;

import com.brametor.videodownloader.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import y4.d0_2;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        MainActivity activity = this.activity;
        d0_2.h(activity, "this$0");
        d0_2.h(installState, "state");
        // Only a downloaded update triggers a call on the update manager, which completes it;
        // every other state reported to this listener is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            d0_2.e(updateManager);
            updateManager.completeUpdate();
        }
    }

    public final MainActivity activity;
}
