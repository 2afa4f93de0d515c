/*
 * Callback for InputUrlFragment that handles a resolved download url and a permission result.
 * onUrlResolved does the same for every kind: it hides progress, then either starts a download
 * built from the url and title or shows an "Invalid URL!" toast. onActivityResult expects a
 * Boolean and reacts only to a refusal.
 */
package app.ui.actions;

import android.widget.Toast;

import app.model.DownloadProgress;
import com.brametor.videodownloader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements androidx.activity.result.ActivityResultCallback, app.download.tasks.DownloadListener, a3.p_2.b_2, a3.p_2.a_2 {
    /**
     * Picks a branch in onUrlResolved. All three branches run the same steps, so kind makes no
     * difference there.
     */
    public final int kind;
    public final InputUrlFragment fragment;

    @Override
    public void onUrlResolved(String downloadUrl, String videoTitle) {
        if (kind == 1) {
            String url = downloadUrl;


            // Throws if fragment is null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Progress is hidden before either outcome, so a null url also ends the progress
            // display.
            fragment.hideProgress();
            if (url != null) {
                DownloadProgress downloadProgress = new DownloadProgress();
                downloadProgress.setUrl(url);
                // A null videoTitle throws here, after setUrl but before startDownload, so no
                // download starts.
                Intrinsics.checkNotNullExpressionValue(videoTitle, "videoTitle");
                downloadProgress.setFileTitle(videoTitle);
                // The DownloadProgress handed to startDownload carries only the url and the title.
                fragment.startDownload(downloadProgress);
            } else {
                // Only a null url reaches this branch. An empty but non-null string still starts a
                // download.
                Toast.makeText(fragment.requireContext(), "Invalid URL!", Toast.LENGTH_SHORT)
                    .show();
            }
        } else if (kind == 2) {
            String url = downloadUrl;


            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.hideProgress();
            if (url != null) {
                DownloadProgress downloadProgress = new DownloadProgress();
                downloadProgress.setUrl(url);
                Intrinsics.checkNotNullExpressionValue(videoTitle, "videoTitle");
                downloadProgress.setFileTitle(videoTitle);
                fragment.startDownload(downloadProgress);
            } else {
                Toast.makeText(fragment.requireContext(), "Invalid URL!", Toast.LENGTH_SHORT)
                    .show();
            }
        } else {
            String url = downloadUrl;


            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.hideProgress();
            if (url != null) {
                DownloadProgress downloadProgress = new DownloadProgress();
                downloadProgress.setUrl(url);
                Intrinsics.checkNotNullExpressionValue(videoTitle, "videoTitle");
                downloadProgress.setFileTitle(videoTitle);
                fragment.startDownload(downloadProgress);
            } else {
                Toast.makeText(fragment.requireContext(), "Invalid URL!", Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }

    // Permission request result.
    @Override
    public void onActivityResult(Object o) {
        // A null result would throw NullPointerException when unboxed in the check below.
        Boolean isGranted = (Boolean) o;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A grant does nothing here. Only a refusal shows the permission_required text.
        if (!isGranted) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.permission_required),
                    Toast.LENGTH_SHORT)
                .show();
        }
    }

    public ResultCallback(InputUrlFragment fragment, int kind) {
        this.kind = kind;
        // fragment is the InputUrlFragment whose methods every branch calls.
        this.fragment = fragment;
    }
}
