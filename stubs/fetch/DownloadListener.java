// Stand-in for Fetch2's FetchListener (not served): the events of the downloads, on the main thread.
package fetch;

import core.DownloadChunk;

import java.util.List;

public interface DownloadListener {
    void onAdded(DownloadItem download);

    void onQueued(DownloadItem download, boolean waitingOnNetwork);

    void onWaiting(DownloadItem download);

    void onStarted(DownloadItem download, List<? extends DownloadChunk> chunks, int chunkCount);

    void onResumed(DownloadItem download);

    void onProgress(DownloadItem download, long etaMillis, long bytesPerSecond);

    void onPaused(DownloadItem download);

    void onCompleted(DownloadItem download);

    void onError(DownloadItem download, DownloadError error, Throwable throwable);

    void onCancelled(DownloadItem download);

    void onRemoved(DownloadItem download);

    void onDeleted(DownloadItem download);

    void onBlockUpdated(DownloadItem download, DownloadChunk chunk, int chunkCount);
}
