// Stand-in for a Firebase/Play tasks countdown as named in merged library code (TaskRunnable kind 10, never run).
package app.tasks;

public class AwaitingTask {
    public final Object lock = new Object();
    public boolean done;
    public long pendingCount;

    public void complete() {
    }

    public void fail(Exception error) {
    }
}
