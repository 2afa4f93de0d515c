package app.ui.actions;

import android.view.View;

import app.ui.DownloadFragment;
import com.brametor.videodownloader.ui.FacebookPlayer;

import y4.d0_2;

public final class SheetDismissListener implements View.OnClickListener {
    // Selects which screen's dismiss handler this instance stands for.
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;

    @Override
    public final void onClick(View it) {
        // Every kind ends by dismissing sheetDialog; kind only changes which static field is read
        // first.
        switch (kind) {
            case 0: {
                int i = FacebookPlayer.INITIAL_VALUE;
                d0_2.h(sheetDialog, "$sheetDialog");
                sheetDialog.dismiss();
                return;
            }
            default: {
                int i = DownloadFragment.DEFAULT_INT;
                d0_2.h(sheetDialog, "$sheetDialog");
                sheetDialog.dismiss();
                return;
            }
        }
    }

    /**
     * The sheet passed here is the one dismissed on click, whatever the kind.
     */
    public SheetDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.sheetDialog = sheetDialog;
    }
}
