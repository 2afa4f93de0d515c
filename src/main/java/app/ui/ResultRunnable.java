/*
 * Runs one follow-up action for a DownloadFragment, chosen by kind. Kind 0 toasts that an image
 * was saved, kind 2 hides progress and toasts an error, and every other kind calls
 * DownloadFragment.finishTask. Toasts and view changes mean it should run on the main thread.
 */
package app.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class ResultRunnable implements Runnable {
    // Selects which action this runnable performs.
    public final int kind;
    public final DownloadFragment fragment;

    public ResultRunnable(DownloadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time this runs.
                Fragment target = this.fragment;
                Toast.makeText(target.requireContext(), "Image saved to Gallery", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:
                // Kinds 1 and 3 and the default all end up in the same finishTask call.
                DownloadFragment.finishTask(this.fragment);
                return;
            case 2: {
                DownloadFragment target = this.fragment;
                target.hideProgress();
                Toast.makeText(target.requireContext(), "Error!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3:
                DownloadFragment.finishTask(this.fragment);
                return;
            default:
                DownloadFragment.finishTask(this.fragment);
                return;
        }
    }
}
