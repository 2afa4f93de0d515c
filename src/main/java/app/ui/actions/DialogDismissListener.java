/*
 * Dismisses whichever dialog was clicked, whatever which is. INSTANCE is one shared listener that
 * holds no state.
 */
package app.ui.actions;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}
