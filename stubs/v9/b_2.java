// Stand-in name for Play In-App Update's AppUpdateManager (served: app-update 2.1.0); hands each
// call on to the real manager.
package v9;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;

public class b_2 {
    public final AppUpdateManager manager;

    public b_2(AppUpdateManager manager) {
        this.manager = manager;
    }

    /** getAppUpdateInfo. */
    public ea.e_2 e() {
        return new ea.e_2(manager.getAppUpdateInfo());
    }

    /** registerListener. */
    public void c(ca.a_2 listener) {
        manager.registerListener(state -> listener.a(state));
    }

    /** startUpdateFlow. */
    public Task<Integer> b(a_2 updateInfo, Activity activity, c_2 options) {
        return manager.startUpdateFlow(updateInfo.info, activity, options.options);
    }

    /** startUpdateFlowForResult. */
    public boolean a(a_2 updateInfo, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(updateInfo.info, updateType, activity, requestCode);
    }

    /** completeUpdate. */
    public Task<Void> d() {
        return manager.completeUpdate();
    }
}
