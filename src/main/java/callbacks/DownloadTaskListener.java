package callbacks;

/**
 * Events of one DownloadService.DownloadTask, as the service reports them on the main thread.
 * listeners.DownloadListener maps them onto the row's events of the in-progress list.
 */
public interface DownloadTaskListener {
    // Started or resumed, and downloading now (status 1).
    void onStarted();

    // Waiting to go on (status 3).
    void onResumed();

    // Paused (status 2).
    void onPaused();

    void onProgress(long bytesWritten, long totalBytes, int progress);

    // Finished and recorded (status 6).
    void onCompleted();

    // Failed (status 4).
    void onError(Throwable exception);
}
