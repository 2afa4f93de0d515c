/*
 * Click listener that closes the BottomSheetDialog it was built with, whatever kind it carries.
 */
package app.ui.actions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissListener implements View.OnClickListener {
    // Selects which screen's dismiss handler this instance stands for.
    public final int kind;
    /**
     * The sheet this listener closes, fixed at construction.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;

    @Override
    public final void onClick(View it) {
        // Every kind dismisses sheetDialog the same way.
        switch (kind) {
            case 0: {
                // Throws if sheetDialog is null, instead of failing inside dismiss.
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                sheetDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                sheetDialog.dismiss();
                return;
            }
        }
    }

    public SheetDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.sheetDialog = sheetDialog;
    }
}
