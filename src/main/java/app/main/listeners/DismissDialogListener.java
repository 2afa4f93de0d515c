package app.main.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener shared by several dialogs; every kind simply dismisses its dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int kind;

    /**
     * dialog must not be null, because onClick calls dismiss() on it without a check.
     */
    public DismissDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // kind has no effect on behaviour. Every value, including one with no case, dismisses the
        // same dialog.
        switch (kind) {

            case 0: {
                this.dialog.dismiss();
                return;
            }

            case 1: {
                this.dialog.dismiss();
                return;
            }

            case 2: {
                this.dialog.dismiss();
                return;
            }

            case 3: {
                this.dialog.dismiss();
                return;
            }

            default: {
                this.dialog.dismiss();
                return;
            }
        }

    }
}
