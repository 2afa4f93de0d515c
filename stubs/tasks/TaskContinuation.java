// Stand-in for Play services' Continuation as RecordWriter uses it (decompiler name; never run by the app).
package tasks;

public interface TaskContinuation {
    Object logClearcut(AsyncResult task);
}
