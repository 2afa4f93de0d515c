/*
 * Forwards download events from a DownloadListener to one in-progress row. Each callback posts a
 * runnable to the row's view, so the UI work runs on the main thread in posting order.
 */
package app.download.ui;

import com.brametor.videodownloader.downloader.DownloadService;

import app.model.DownloadProgress;

import listeners.DownloadListener;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallbacks implements DownloadListener {
    public final DownloadService.DownloadTask downloader;
    public final DownloadProgress downloadModel;
    public final InProgressAdapter.ProgressViewHolder holder;
    public DownloadCallbacks(InProgressAdapter.ProgressViewHolder holder, DownloadProgress downloadModel, DownloadService.DownloadTask downloader) {
        this.holder = holder;
        this.downloadModel = downloadModel;
        this.downloader = downloader;
    }
    @Override
    public void onComplete() {
        // The state codes passed on are start 0, pause 1, complete 2, error 3 and cancel 4.
        holder.itemView.post(new DownloadStateRunnable(holder, downloadModel, downloader, 2));
    }

    @Override
    public void onError(Throwable exception) {
        // The exception is only null-checked; the row learns of the error through the same rebind
        // as the other states.
        Intrinsics.checkNotNullParameter(exception, "exception");
        holder.itemView.post(new DownloadStateRunnable(holder, downloadModel, downloader, 3));
    }

    @Override
    public void onProgress(long bytesWritten, long totalBytes, int progress) {
        // Progress uses a separate runnable that carries the byte counts and the percentage.
        holder.itemView.post(new DownloadProgressRunnable(holder, bytesWritten, totalBytes, progress));
    }

    @Override
    public void onCancel() {
        holder.itemView.post(new DownloadStateRunnable(holder, downloadModel, downloader, 4));
    }

    @Override
    public void onPause() {
        holder.itemView.post(new DownloadStateRunnable(holder, downloadModel, downloader, 1));
    }

    @Override
    public void onStart() {
        holder.itemView.post(new DownloadStateRunnable(holder, downloadModel, downloader, 0));
    }
}
