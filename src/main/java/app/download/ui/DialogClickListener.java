/*
 * Handles the positive button of alert dialogs, using a mode set by the constructor. Mode 0
 * confirms a delete: it removes the file from disk and the row from the adapter list, then passes
 * the record to a TaskRunnable on a new thread. Modes 1 and 2 close the dialog, start
 * DownloadService with a DownloadProgress from a FacebookPlayer or from a DownloadFragment's
 * context, and show a toast.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.model.DownloadedFile;
import app.model.DownloadProgress;
import app.download.dao.DownloadViewModel;
import app.download.dao.TaskRunnable;
import app.ui.DownloadFragment;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.FacebookPlayer;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 is delete, 1 is the player's download and 2 is the fragment's download. The constructors
     * do not appear in mode order: the first one sets 1.
     */
    public final int mode;

    /**
     * owner and data hold different types in each mode and are cast back in onClick, so each
     * constructor must match its branch.
     */
    public final Object owner;
    public final Object data;

    public DialogClickListener(FacebookPlayer facebookPlayer, DownloadProgress downloadProgress) {
        this.mode = 1;
        this.owner = facebookPlayer;
        this.data = downloadProgress;
    }

    public DialogClickListener(DownloadedFile downloadedFile, DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder) {
        this.mode = 0;
        this.owner = downloadedFile;
        this.data = downloadedViewHolder;
    }

    public DialogClickListener(DownloadFragment downloadFragment, DownloadProgress downloadProgress) {
        this.mode = 2;
        this.owner = downloadFragment;
        this.data = downloadProgress;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                DownloadedFile downloadedFile = (DownloadedFile) this.owner;
                DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder = (DownloadedFilesAdapter.DownloadedViewHolder) this.data;
                Intrinsics.checkNotNullParameter(downloadedFile, "$downloadedFile");
                Intrinsics.checkNotNullParameter(downloadedViewHolder, "this$0");
                // The list and record steps below run whatever result delete returns.
                new File(downloadedFile.filePath).delete();
                DownloadedFilesAdapter downloadedFilesAdapter = downloadedViewHolder.adapter;
                // The position comes from the record's current index, not from the holder's bound
                // position. If the record is no longer in the list, indexOf returns -1 and remove
                // throws IndexOutOfBoundsException.
                int indexOf = downloadedFilesAdapter.downloadedFiles.indexOf(downloadedFile);
                downloadedFilesAdapter.downloadedFiles.remove(indexOf);
                // notifyItemRemoved uses the same index as the removal, so the RecyclerView drops
                // exactly the row that left the list.
                downloadedViewHolder.adapter.notifyItemRemoved(indexOf);
                DownloadViewModel viewModel = downloadedViewHolder.viewModel;
                Objects.requireNonNull(viewModel);
                // The view model and record go to TaskRunnable on a separate thread, after the row
                // is already gone from the screen.
                new Thread(new TaskRunnable(viewModel, downloadedFile)).start();
                return;
            case 1:
                FacebookPlayer facebookPlayer = (FacebookPlayer) this.owner;
                DownloadProgress downloadProgress = (DownloadProgress) this.data;
                Intrinsics.checkNotNullParameter(facebookPlayer, "this$0");
                Intrinsics.checkNotNullParameter(downloadProgress, "$downloadProgress");
                // The dialog closes before the service is asked to start.
                dialogInterface.dismiss();
                facebookPlayer.startService(new Intent(facebookPlayer, DownloadService.class).putExtra("start_download_command", downloadProgress));
                Toast.makeText(facebookPlayer, R.string.Download_started, Toast.LENGTH_SHORT).show();
                return;
            default:
                DownloadFragment downloadFragment = (DownloadFragment) this.owner;
                DownloadProgress fragmentProgress = (DownloadProgress) this.data;
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentProgress, "$downloadProgress");
                dialogInterface.dismiss();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch needs the fragment to still be attached when the button is pressed.
                downloadFragment.requireContext().startService(new Intent(downloadFragment.requireContext(), DownloadService.class).putExtra("start_download_command", fragmentProgress));
                Toast.makeText(downloadFragment.requireContext(), R.string.Download_started, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
