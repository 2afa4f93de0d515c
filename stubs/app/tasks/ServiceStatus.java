// Stand-in for the status callback nested in the original DownloadService (DownloadService.TaskHandler.StatusCallback); nothing constructs it (DispatchRunnable kind 3).
package app.tasks;

public final class ServiceStatus {
    public static final class TaskHandler {
        public interface StatusCallback {
            void onStatus(String message);
        }
    }
}
