package app.ui.actions;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes a URL request for InputUrlFragment; the action code picks the message: 0 and 1 show
 * "Invalid URL!", 2 a server error, 3 and any other value "Failed!".
 */
public final class ErrorToastRunnable implements Runnable {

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
                InputUrlFragment inputUrlFragment = this.owner;
                Intrinsics.checkNotNullParameter(inputUrlFragment, "this$0");
                // The progress indicator is hidden before the toast, so every outcome leaves it
                // hidden.
                inputUrlFragment.hideProgress();
                String str = "Invalid URL!";
                // requireContext() throws IllegalStateException once the fragment is detached, so
                // this must run while it is attached; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(inputUrlFragment.requireContext(), str, 0).show();
                return;
            case 1:
                InputUrlFragment inputUrlFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(inputUrlFragment2, "this$0");
                inputUrlFragment2.hideProgress();
                String str2 = "Invalid URL!";
                Toast.makeText(inputUrlFragment2.requireContext(), str2, 0).show();
                return;
            case 2:
                InputUrlFragment inputUrlFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(inputUrlFragment3, "this$0");
                inputUrlFragment3.hideProgress();
                String str3 = "Server Error! try again";
                Toast.makeText(inputUrlFragment3.requireContext(), str3, 0).show();
                return;
            case 3:
                InputUrlFragment inputUrlFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(inputUrlFragment4, "this$0");
                inputUrlFragment4.hideProgress();
                String str4 = "Failed!";
                Toast.makeText(inputUrlFragment4.requireContext(), str4, 0).show();
                return;
            default:
                InputUrlFragment inputUrlFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(inputUrlFragment5, "this$0");
                inputUrlFragment5.hideProgress();
                String str5 = "Failed!";
                Toast.makeText(inputUrlFragment5.requireContext(), str5, 0).show();
        }
    }
}
