/*
 * One click handler serves four confirm buttons. The constructor that is used sets mode and fills
 * four untyped fields, and onClick casts those fields back according to mode. Mode 0 renames a
 * downloaded video from a text field, updates its DownloadedFile record and passes the record to a
 * MediaTaskRunnable on a new thread. Mode 1 has two paths: with no url it shows a progress dialog
 * and starts a MediaTaskRunnable thread, and with a url it starts DownloadService with the given
 * DownloadProgress. Modes 2 and 3 close a quality bottom sheet and pass the list entry at the
 * adapter's selectedIndex to FacebookPlayer or to DownloadFragment.
 */
package app.download.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.download.dao.DownloadViewModel;
import app.download.dao.MediaTaskRunnable;
import app.model.DownloadedFile;
import app.model.DownloadProgress;
import app.model.StringTriple;
import app.ui.DownloadFragment;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.FacebookPlayer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is rename, 1 is the player's download, 2 is the player's
     * quality sheet and 3 is the fragment's quality sheet. Only the constructors set it, so it is
     * always 0 to 3, and the default branch handles 3.
     */
    public final int mode;
    /**
     * The four slots hold different types in each mode. For example, sheet is a TextInputLayout in
     * mode 0, a url String in mode 1 and a BottomSheetDialog in modes 2 and 3. A constructor and
     * its onClick branch must agree on which slot holds what, or the casts throw
     * ClassCastException.
     */
    public final Object sheet;
    public final Object host;
    public final Object list;
    public final Object payload;

    /**
     * Rename mode. sheet is the name field, host is the file on disk, list is its record, and
     * payload is the row holder that supplies the view model and the edit dialog.
     */
    public ConfirmClickListener(TextInputLayout textInputLayout, File file, DownloadedFile downloadedFile, DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder) {
        this.mode = 0;
        this.sheet = textInputLayout;
        this.host = file;
        this.list = downloadedFile;
        this.payload = downloadedViewHolder;
    }

    /**
     * Download mode for the player. url and stringTriple may both be null, and whether url is null
     * decides which path onClick takes.
     */
    public ConfirmClickListener(String url, FacebookPlayer facebookPlayer, StringTriple stringTriple, DownloadProgress downloadProgress) {
        this.mode = 1;
        this.sheet = url;
        this.host = facebookPlayer;
        this.list = stringTriple;
        this.payload = downloadProgress;
    }

    /**
     * Quality-sheet mode for the player. list holds DownloadProgress entries, and the adapter's
     * selectedIndex picks one of them.
     */
    public ConfirmClickListener(BottomSheetDialog bottomSheetDialog, FacebookPlayer facebookPlayer, List list, DownloadQualityAdapter downloadQualityAdapter) {
        this.mode = 2;
        this.sheet = bottomSheetDialog;
        this.host = facebookPlayer;
        this.list = list;
        this.payload = downloadQualityAdapter;
    }

    /**
     * Quality-sheet mode for the fragment. It has the same slots as mode 2, but host is a
     * DownloadFragment.
     */
    public ConfirmClickListener(BottomSheetDialog bottomSheetDialog, DownloadFragment downloadFragment, List list, DownloadQualityAdapter downloadQualityAdapter) {
        this.mode = 3;
        this.sheet = bottomSheetDialog;
        this.host = downloadFragment;
        this.list = list;
        this.payload = downloadQualityAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) this.sheet;
                File file = (File) this.host;
                DownloadedFile downloadedFile = (DownloadedFile) this.list;
                DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder = (DownloadedFilesAdapter.DownloadedViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(downloadedFile, "$downloadedFile");
                Intrinsics.checkNotNullParameter(downloadedViewHolder, "this$0");
                EditText editText = textInputLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                CharSequence text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "etFileName.editText!!.text");
                // An empty name stops here: an error is set on the field, and no rename or record
                // change happens.
                if (text.length() == 0) {
                    textInputLayout.setError("Enter Name!");
                    return;
                }
                EditText editText2 = textInputLayout.getEditText();
                String fileName = String.valueOf(editText2 == null ? null : editText2.getText());
                // Adds .mp4 unless the name already ends with it in any letter case. For example,
                // "clip" becomes "clip.mp4", and "clip.MP4" stays as it is.
                if (!StringsKt.endsWith(fileName, ".mp4", true)) {
                    fileName = Intrinsics.stringPlus(fileName, ".mp4");
                }
                // The target is in the old file's directory, so only the name changes. renameTo
                // reports failure through its boolean result, and a failed rename leaves the
                // record untouched.
                File target = new File(file.getParent(), fileName);
                if (file.renameTo(target)) {
                    Toast.makeText(view.getContext(), "Renamed Successfully!", Toast.LENGTH_SHORT).show();
                    Log.e("renameResult", "Good");
                } else {
                    Log.e("renameResult", "Try again");
                    Toast.makeText(view.getContext(), "Failed!", Toast.LENGTH_SHORT).show();
                    // The file keeps its old name, so the record keeps its old path.
                    return;
                }
                EditText editText3 = textInputLayout.getEditText();
                // The title is the raw typed text, without any added extension, while filePath
                // uses the extended name. Typing "clip" gives the title "clip" and a path ending
                // in "/clip.mp4".
                downloadedFile.fileTitle = String.valueOf(editText3 == null ? null : editText3.getText());
                String absolutePath = target.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "target.absolutePath");
                downloadedFile.filePath = absolutePath;
                DownloadViewModel viewModel = downloadedViewHolder.viewModel;
                Objects.requireNonNull(viewModel);
                // The updated record goes to MediaTaskRunnable on its own thread, so the click
                // does not wait for it. The dialog is dismissed right after the thread starts.
                new Thread(new MediaTaskRunnable(viewModel, downloadedFile)).start();
                AlertDialog dialog = downloadedViewHolder.editNameDialog;
                // editNameDialog may never have been set, and then there is nothing to dismiss.
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
                return;
            case 1:
                String url = (String) this.sheet;
                FacebookPlayer facebookPlayer = (FacebookPlayer) this.host;
                StringTriple stringTriple = (StringTriple) this.list;
                DownloadProgress downloadProgress = (DownloadProgress) this.payload;
                Intrinsics.checkNotNullParameter(facebookPlayer, "this$0");
                Intrinsics.checkNotNullParameter(downloadProgress, "$downloadProgress");
                // With no url, a dialog built from download_progress is shown and kept in
                // progressDialog. MediaTaskRunnable then runs on a new thread with the trending
                // video id, or with null when there is no trending video.
                if (url == null) {
                    String videoId = null;
                    if (stringTriple != null) {
                        videoId = stringTriple.videoId;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(facebookPlayer);
                    builder.setView(R.layout.download_progress);
                    builder.setCancelable(false);
                    // The dialog is not cancelable, so the back button does not close it. It stays
                    // reachable through the player's progressDialog field.
                    facebookPlayer.progressDialog = builder.show();
                    Window window = facebookPlayer.progressDialog.getWindow();
                    if (window != null) {
                        // A ColorDrawable of 0 is fully transparent, so only the layout's own
                        // drawing shows and the default dialog background does not.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    new Thread(new MediaTaskRunnable(videoId, facebookPlayer)).start();
                    return;
                }
                // With a url, the DownloadProgress goes to DownloadService under the
                // start_download_command extra. The download button is hidden only after the
                // service has been started.
                facebookPlayer.startService(new Intent(facebookPlayer, DownloadService.class).putExtra("start_download_command", downloadProgress));
                Toast.makeText(facebookPlayer, "Download started!", Toast.LENGTH_SHORT).show();
                ((ImageButton) facebookPlayer.findViewCached(R.id.btnDownload)).setVisibility(View.GONE);
                return;
            case 2:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.sheet;
                FacebookPlayer facebookPlayer2 = (FacebookPlayer) this.host;
                List list = (List) this.list;
                DownloadQualityAdapter downloadQualityAdapter = (DownloadQualityAdapter) this.payload;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(facebookPlayer2, "this$0");
                Intrinsics.checkNotNullParameter(list, "$videoList");
                Intrinsics.checkNotNullParameter(downloadQualityAdapter, "$adapter");
                // The sheet is closed before the download begins. selectedIndex must be a valid
                // index into list, because an out-of-range value makes get throw.
                bottomSheetDialog.dismiss();
                facebookPlayer2.beginDownload((DownloadProgress) list.get(downloadQualityAdapter.selectedIndex));
                return;
            default:
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) this.sheet;
                DownloadFragment downloadFragment = (DownloadFragment) this.host;
                List list2 = (List) this.list;
                DownloadQualityAdapter downloadQualityAdapter2 = (DownloadQualityAdapter) this.payload;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$sheetDialog");
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                Intrinsics.checkNotNullParameter(list2, "$videoList");
                Intrinsics.checkNotNullParameter(downloadQualityAdapter2, "$adapter");
                // Same steps as mode 2, except that the chosen entry goes to the fragment's
                // startDownload.
                bottomSheetDialog2.dismiss();
                downloadFragment.startDownload((DownloadProgress) list2.get(downloadQualityAdapter2.selectedIndex));
                return;
        }
    }
}
