// Stand-in for Fetch2's HandlerWrapper (not served): the one background thread the engine's
// bookkeeping runs on, in the order posted.
package core;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerHandler {
    public final Object lock = new Object();
    public boolean closed;
    public int usageCount;
    private final Handler backgroundHandler;
    private final ExecutorService executor;

    public WorkerHandler(String namespace, Handler backgroundHandler) {
        this.backgroundHandler = backgroundHandler;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void post(Runnable runnable) {
        if (backgroundHandler != null) {
            backgroundHandler.post(runnable);
        } else {
            executor.execute(runnable);
        }
    }
}
