/*
 * Handles item-level clicks using a pair of objects whose types depend on kind. Kind 0 asks the
 * user to confirm cancelling a running download, kind 1 hands a downloaded file to its row's
 * delete confirmation, and kind 2 closes a bottom sheet and requests storage write permission for
 * an Instagram screen.
 */
package app.download.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.DownloadedFile;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * The first constructor argument: a row holder for kinds 0 and 1, or the bottom sheet for kind
     * 2.
     */
    public final Object first;

    public final int kind;

    /**
     * The second argument: the download task, the downloaded file or the fragment, matched to
     * first.
     */
    public final Object second;

    public ItemActionClickListener(BottomSheetDialog bottomSheetDialog, InstagramFragment instagramFragment) {
        kind = 2;
        this.first = bottomSheetDialog;
        this.second = instagramFragment;
    }

    public ItemActionClickListener(InProgressAdapter.ProgressViewHolder progressViewHolder, DownloadService.DownloadTask downloadTask) {
        kind = 0;
        this.first = progressViewHolder;
        this.second = downloadTask;
    }

    public ItemActionClickListener(DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder, DownloadedFile downloadedFile) {
        kind = 1;
        this.first = downloadedViewHolder;
        this.second = downloadedFile;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        // Kind 1 is tested first and kind 0 second, so any value other than 0 and 1, not just 2,
        // takes the bottom-sheet branch and its casts.
        if (kind == 1) {
            DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder = (DownloadedFilesAdapter.DownloadedViewHolder) this.first;
            DownloadedFile downloadedFile = (DownloadedFile) this.second;
            Intrinsics.checkNotNullParameter(downloadedViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(downloadedFile, "$downloadedFile");
            downloadedViewHolder.confirmDelete(downloadedFile);
        } else if (kind == 0) {
            InProgressAdapter.ProgressViewHolder progressViewHolder = (InProgressAdapter.ProgressViewHolder) this.first;
            DownloadService.DownloadTask downloadTask = (DownloadService.DownloadTask) this.second;
            Intrinsics.checkNotNullParameter(progressViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(downloadTask, "$downloader");
            // The dialog takes its Context from the row's view. The positive button, labelled
            // R.string.no, has no listener and only closes the dialog; the negative one,
            // R.string.cancel, runs CancelDownloadListener, which performs the cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(progressViewHolder.itemView.getContext());
            builder.setTitle(R.string.cancel_download);
            builder.setMessage(R.string.cancel_download_msg);
            builder.setPositiveButton(R.string.no, null).setNegativeButton(R.string.cancel, new CancelDownloadListener(downloadTask, progressViewHolder)).create().show();
        } else {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
            InstagramFragment instagramFragment = ((InstagramFragment) this.second);
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
            Intrinsics.checkNotNullParameter(instagramFragment, "this$0");
            // The sheet closes first, and then the permission request goes through
            // permissionLauncher. Its result reaches whatever callback that launcher was
            // registered with.
            bottomSheetDialog.dismiss();
            instagramFragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
        }
    }
}
