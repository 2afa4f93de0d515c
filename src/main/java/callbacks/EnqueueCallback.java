package callbacks;

import com.brametor.videodownloader.downloader.DownloadService;

import app.model.DownloadProgress;

import fetch.DownloadError;
import fetch.DownloadRequest;
import fetch.Func;

/**
 * The download engine's answer to the request of one task, on the main thread. Kind 0 gets the
 * accepted request, kind 1 the reason it was refused.
 */
public final class EnqueueCallback implements Func<Object> {
    public final DownloadService.DownloadTask task;
    public final int kind;

    public EnqueueCallback(DownloadService.DownloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void call(Object result) {
        DownloadProgress download = task.download;
        if (kind == 0) {
            // The engine's events name the download by this id; the task only takes events that match.
            download.downloadId = ((DownloadRequest) result).getId();
        } else {
            // Refused because the same download is already there: shown as already downloaded (7).
            DownloadError error = (DownloadError) result;
            download.status = error == DownloadError.REQUEST_ALREADY_EXIST ? 7 : 4;
            if (task.listener != null) {
                task.listener.onError(error.throwable != null ? error.throwable : new IllegalStateException(error.name));
            }
            task.updateNotification(false);
        }
        task.service.downloadRepository.update(download);
    }
}
