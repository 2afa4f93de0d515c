/*
 * Serves as two unrelated callbacks: a download listener that acts on a resolved Instagram media
 * URL, and a progress listener that tells a media loader its state changed. The three untyped
 * fields hold the constructor arguments, and the constructor used decides their types. onResult
 * hides progress, then sends .mp4 results to the fragment's download flow and other files to image
 * saving. Before saving, it asks for storage permission on API levels where that is required.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.download.ui.ItemActionClickListener;
import app.model.DownloadProgress;

import source.SourceType;

import kotlin.text.StringsKt;

import callbacks.DownloadListener;

import result.ResultHolder;

import events.ListenerRegistry;

import media.MediaLoader;

import kotlin.jvm.internal.Intrinsics;

import state.ViewState;

public final class DownloadActionCallback implements DownloadListener, ListenerRegistry.ProgressListener {
    /**
     * Holds the fragment or the event info. Each callback casts the fields back to the types of
     * one constructor, so calling it on an instance built with the other constructor throws
     * ClassCastException.
     */
    public final Object receiver;
    public final Object firstValue;
    public final Object secondValue;

    public DownloadActionCallback(InstagramFragment instagramFragment, String sourceUrl, String thumbnailUrl) {
        this.receiver = instagramFragment;
        this.firstValue = sourceUrl;
        this.secondValue = thumbnailUrl;
    }

    public DownloadActionCallback(MediaLoader.EventInfo eventInfo, ViewState viewState, ResultHolder resultHolder) {
        this.receiver = eventInfo;
        this.firstValue = viewState;
        this.secondValue = resultHolder;
    }

    @Override // callbacks.DownloadListener
    public void onResult(String url, String fileName) {
        InstagramFragment fragment = (InstagramFragment) this.receiver;
        String sourceUrl = (String) this.firstValue;
        String thumbnailUrl = (String) this.secondValue;
        // Progress is hidden before the null check, so a null url or fileName still clears it but
        // starts nothing.
        fragment.hideProgress();
        if (url != null && fileName != null) {
            // The false argument makes the match case-sensitive. For example, "clip.mp4" starts a
            // download, while "clip.MP4" falls through to the image branches.
            if (StringsKt.endsWith(fileName, ".mp4", false)) {
                DownloadProgress downloadProgress = new DownloadProgress();
                // Throws NullPointerException if the fragment constructor was given a null source
                // or thumbnail URL.
                Intrinsics.checkNotNull(sourceUrl);
                downloadProgress.setSource(sourceUrl);
                downloadProgress.setUrl(url);
                Intrinsics.checkNotNull(thumbnailUrl);
                downloadProgress.setFileThumbnail(thumbnailUrl);
                downloadProgress.setFileTitle(fileName);
                // "Go to source" on the progress row opens the Instagram page again.
                downloadProgress.urlType = SourceType.INSTAGRAM;
                fragment.startDownload(downloadProgress);
            } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                    && fragment.requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // Ask for storage permission before saving the image.
                View view = View.inflate(fragment.requireContext(), R.layout.permission_dialog, null);
                Button button = (Button) view.findViewById(R.id.btnAllow);
                // Reached only on API 23 through 28 when the write permission is not granted,
                // since 0 means granted; other levels skip the prompt.
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                dialog.setContentView(view);
                dialog.show();
                // This branch does not save the image. It only shows the sheet, whose Allow button
                // gets a listener that holds both the dialog and the fragment.
                button.setOnClickListener(new ItemActionClickListener(dialog, fragment));
            } else {
                // Reached for files that are not .mp4 when the permission is already granted or
                // the API level is outside 23 to 28.
                fragment.saveImage(url, fileName);
            }
        }
    }

    /**
     * Ignores the stored fields; the argument must be a MediaLoader or the cast throws.
     */
    @Override // events.ListenerRegistry.ProgressListener
    public void invoke(Object listener) {
        ((MediaLoader) listener).onStateChanged();
    }
}
