package listeners;

import callbacks.DownloadTaskListener;

/**
 * What a row of the in-progress list does on each state of its download. The service's events are
 * mapped onto them: started, resumed (waiting) and paused all rebind the row by its status, and so
 * does completed. onCancel is called by none of them.
 */
public interface DownloadListener extends DownloadTaskListener {
    void onStart();

    void onPause();

    void onComplete();

    void onCancel();

    @Override
    default void onStarted() {
        onStart();
    }

    @Override
    default void onResumed() {
        onStart();
    }

    @Override
    default void onPaused() {
        onPause();
    }

    @Override
    default void onCompleted() {
        onComplete();
    }
}
