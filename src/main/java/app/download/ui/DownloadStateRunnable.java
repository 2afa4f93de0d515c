/*
 * Rebinds an in-progress row with its download model and task once a state change has been posted
 * to the row's view. DownloadCallbacks creates one per event, with kind 0 for start, 1 for pause,
 * 2 for complete, 3 for error and 4 for cancel. Each kind, and any other value, leads to the same
 * three null checks and the same bind call. What the row shows therefore comes from downloadModel
 * and downloader as they stand when run executes, not from kind.
 */
package app.download.ui;

import com.brametor.videodownloader.downloader.DownloadService;

import app.model.DownloadProgress;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStateRunnable implements Runnable {
    /**
     * The row to refresh; it is checked for null only inside run, after posting.
     */
    public final InProgressAdapter.ProgressViewHolder holder;

    /**
     * The same model object the callbacks were built with, so bind sees its current values rather
     * than a copy taken at posting time.
     */
    public final DownloadProgress downloadModel;

    public final DownloadService.DownloadTask downloader;

    /**
     * Records the event that caused the post; run switches on it but reaches bind in every branch.
     */
    public final int kind;

/**
 * Every branch assigns the same three fields, so any kind value yields a fully set runnable.
 */
public DownloadStateRunnable(InProgressAdapter.ProgressViewHolder holder, DownloadProgress downloadModel, DownloadService.DownloadTask downloader, int kind) {
    this.kind = kind;
    switch (kind) {
        case 0:
            this.holder = holder;
            this.downloadModel = downloadModel;
            this.downloader = downloader;
            break;
        case 1:
            this.holder = holder;
            this.downloadModel = downloadModel;
            this.downloader = downloader;
            break;
        case 2:
            this.holder = holder;
            this.downloadModel = downloadModel;
            this.downloader = downloader;
            break;
        case 3:
            this.holder = holder;
            this.downloadModel = downloadModel;
            this.downloader = downloader;
            break;
        default:
            this.holder = holder;
            this.downloadModel = downloadModel;
            this.downloader = downloader;
            break;
    }
}

    @Override
    public final void run() {
        // Cases 1, 2, 3 and default repeat case 0 line for line, so changing one branch alone
        // makes that state behave differently from the rest.
        switch (kind) {
            case 0:
                InProgressAdapter.ProgressViewHolder holder = this.holder;
                DownloadProgress downloadModel = this.downloadModel;
                DownloadService.DownloadTask downloader = this.downloader;
                // Each check throws if its value is null, so a missing holder, task or model stops
                // the rebind before bind runs.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(downloader, "$downloader");
                Intrinsics.checkNotNullExpressionValue(downloadModel, "downloadModel");
                holder.bind(downloadModel, downloader);
                break;
            case 1:
                InProgressAdapter.ProgressViewHolder holder1 = this.holder;
                DownloadProgress downloadModel1 = this.downloadModel;
                DownloadService.DownloadTask downloader1 = this.downloader;
                Intrinsics.checkNotNullParameter(holder1, "this$0");
                Intrinsics.checkNotNullParameter(downloader1, "$downloader");
                Intrinsics.checkNotNullExpressionValue(downloadModel1, "downloadModel");
                holder1.bind(downloadModel1, downloader1);
                break;
            case 2:
                InProgressAdapter.ProgressViewHolder holder2 = this.holder;
                DownloadProgress downloadModel2 = this.downloadModel;
                DownloadService.DownloadTask downloader2 = this.downloader;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(downloader2, "$downloader");
                Intrinsics.checkNotNullExpressionValue(downloadModel2, "downloadModel");
                holder2.bind(downloadModel2, downloader2);
                break;
            case 3:
                InProgressAdapter.ProgressViewHolder holder3 = this.holder;
                DownloadProgress downloadModel3 = this.downloadModel;
                DownloadService.DownloadTask downloader3 = this.downloader;
                Intrinsics.checkNotNullParameter(holder3, "this$0");
                Intrinsics.checkNotNullParameter(downloader3, "$downloader");
                Intrinsics.checkNotNullExpressionValue(downloadModel3, "downloadModel");
                holder3.bind(downloadModel3, downloader3);
                break;
            default:
                InProgressAdapter.ProgressViewHolder holder4 = this.holder;
                DownloadProgress downloadModel4 = this.downloadModel;
                DownloadService.DownloadTask downloader4 = this.downloader;
                Intrinsics.checkNotNullParameter(holder4, "this$0");
                Intrinsics.checkNotNullParameter(downloader4, "$downloader");
                Intrinsics.checkNotNullExpressionValue(downloadModel4, "downloadModel");
                holder4.bind(downloadModel4, downloader4);
                break;
        }
    }
}
