/*
 * Handles the confirm button of the cancel-download dialog: it cancels the task's download in the
 * service's fetchDownloader, sets its status to 5, refreshes the notification, and drops the row
 * from the in-progress list.
 */
package app.download.ui;

import android.content.DialogInterface;

import com.brametor.videodownloader.downloader.DownloadService;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final DownloadService.DownloadTask downloader;
    public final InProgressAdapter.ProgressViewHolder holder;

    public CancelDownloadListener(DownloadService.DownloadTask downloader, InProgressAdapter.ProgressViewHolder holder) {
        this.downloader = downloader;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        DownloadService.DownloadTask downloader = this.downloader;
        InProgressAdapter.ProgressViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(downloader, "$downloader");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        it.dismiss();
        downloader.service.fetchDownloader.cancel(downloader.download.downloadId);
        downloader.download.status = 5;
        downloader.updateNotification(false);
        // The size check skips removal when the holder's position is past the end of progressList;
        // notifyDataSetChanged then redraws every row either way.
        if (holder.progressList.size() > holder.getAdapterPosition()) {
            holder.progressList.remove(holder.getAdapterPosition());
        }
        holder.adapter.notifyDataSetChanged();
    }
}
