// Stand-in name for Play Core's Task (served as the Play services Task in app-update 2.1.0);
// hands on to the real task.
package ea;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.concurrent.Executor;

public final class e_2 {
    public final Task<AppUpdateInfo> task;

    public e_2(Task<AppUpdateInfo> task) {
        this.task = task;
    }

    /** addOnSuccessListener(executor, listener); the listener gets a v9.a_2. */
    public e_2 a(Executor executor, b_2 listener) {
        task.addOnSuccessListener(executor, info -> listener.b(new v9.a_2(info)));
        return this;
    }
}
