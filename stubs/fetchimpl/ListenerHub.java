// Stand-in for Fetch2's ListenerCoordinator (not served): hands every event to every listener, on the
// handler's thread (the main thread).
package fetchimpl;

import android.os.Handler;

import app.adapter.DelegateHolder;

import core.DownloadChunk;

import fetch.DownloadError;
import fetch.DownloadItem;
import fetch.DownloadListener;

import groups.GroupInfoSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHub {
    private interface Event {
        void sendTo(DownloadListener listener);
    }

    public final String namespace;
    private final Handler handler;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerHub(String namespace, GroupInfoSource groupInfo, DelegateHolder downloadProvider, Handler handler) {
        this.namespace = namespace;
        this.handler = handler;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    private void post(Event event) {
        handler.post(() -> {
            for (DownloadListener listener : listeners) {
                event.sendTo(listener);
            }
        });
    }

    void onAdded(DownloadItem download) {
        post(listener -> listener.onAdded(download));
    }

    /**
     * waitingOnNetwork is always false here, while Fetch sets it when the download waits for a
     * network.
     */
    void onQueued(DownloadItem download) {
        post(listener -> listener.onQueued(download, false));
    }

    /**
     * An empty block list and a count of 1 go out, where Fetch passes the download's real blocks
     * and their number.
     */
    void onStarted(DownloadItem download) {
        List<DownloadChunk> chunks = Collections.emptyList();
        post(listener -> listener.onStarted(download, chunks, 1));
    }

    void onResumed(DownloadItem download) {
        post(listener -> listener.onResumed(download));
    }

    void onProgress(DownloadItem download, long etaMillis, long bytesPerSecond) {
        post(listener -> listener.onProgress(download, etaMillis, bytesPerSecond));
    }

    void onPaused(DownloadItem download) {
        post(listener -> listener.onPaused(download));
    }

    void onCompleted(DownloadItem download) {
        post(listener -> listener.onCompleted(download));
    }

    void onError(DownloadItem download, DownloadError error) {
        post(listener -> listener.onError(download, error, error.throwable));
    }

    void onCancelled(DownloadItem download) {
        post(listener -> listener.onCancelled(download));
    }
}
