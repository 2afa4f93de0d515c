package dialogs;

import app.ui.DismissDialogListener;

/**
 * The OK button of a message dialog (DownloadClickListener kind 3): it only closes the dialog,
 * which is what the shared DismissDialogListener does.
 */
public final class OkClickListener {
    public static final DismissDialogListener INSTANCE = DismissDialogListener.INSTANCE;

    private OkClickListener() {
    }
}
