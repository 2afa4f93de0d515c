/*
 * Hides the owner fragment's progress indicator and then shows a short toast picked by the action
 * code given at construction. Codes 0 and 1 show an invalid-URL message, 2 a server error, and 3
 * or any other value a generic failure.
 */
package app.ui.actions;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastRunnable implements Runnable {

    /**
     * Chooses the message in run; values outside 0 to 3 reach the default branch.
     */
    public final int action;
    public final InputUrlFragment owner;

    public ErrorToastRunnable(InputUrlFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Throws if the fragment is null, before any UI work is done.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideProgress();
                // requireContext() throws IllegalStateException once the fragment is detached, so
                // this must run while it is attached.
                Toast.makeText(owner.requireContext(), "Invalid URL!", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideProgress();
                Toast.makeText(owner.requireContext(), "Invalid URL!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideProgress();
                Toast.makeText(owner.requireContext(), "Server Error! try again", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideProgress();
                Toast.makeText(owner.requireContext(), "Failed!", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Same as case 3, so unknown codes still clear the progress indicator.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideProgress();
                Toast.makeText(owner.requireContext(), "Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
