package app.ui.actions;

import android.content.DialogInterface;

import com.brametor.videodownloader.ui.FacebookPlayer;

/**
 * Holds no state, so the one INSTANCE serves any dialog; it dismisses whichever dialog calls it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int i = FacebookPlayer.INITIAL_VALUE;
        dialog.dismiss();

    }
}
