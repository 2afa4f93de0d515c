package app.main.listeners;

import com.brametor.videodownloader.MainActivity;
import com.google.android.play.core.install.InstallState;

import y4.d0_2;

public final class InstallStateListener implements ca.a_2 {
    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        MainActivity activity = this.activity;
        InstallState installState = (InstallState) obj;
        int i = MainActivity.DEFAULT_PAGE;
        d0_2.h(activity, "this$0");
        d0_2.h(installState, "state");
        // Only install state code 11 triggers a call on the update manager; every other state
        // reported to this listener is ignored.
        if (installState.installStatus() == 11) {
            v9.b_2 updateManager = activity.appUpdateManager;
            d0_2.e(updateManager);
            updateManager.d();
        }
    }

    public final MainActivity activity;
}
