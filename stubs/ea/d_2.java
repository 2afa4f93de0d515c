// Stand-in name for Play Core's TaskExecutors (served library, R8 name): a = the main thread.
package ea;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private d_2() {
    }
}
