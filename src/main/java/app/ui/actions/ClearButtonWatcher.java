/*
 * Shows the clear button while the watched text field has content, and makes it invisible (still
 * taking layout space) when the text is null or empty.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import com.brametor.videodownloader.R;

final public class ClearButtonWatcher implements TextWatcher {
    public ClearButtonWatcher(InputUrlFragment fragment) {
        this.fragment = fragment;
    }

    public final InputUrlFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        ImageButton view;
        // Starts as 0, which is View.VISIBLE; 1 only flags empty input until it is replaced by 4
        // below.
        int visibility = 0;
        if ((editable == null || editable.length() == 0)) {
            visibility = 1;
        }
        // the clear button becomes invisible (4) while the field is empty
        if (visibility != 0) {
            visibility = 4;
            view = (ImageButton) fragment._$_findCachedViewById(R.id.btnClear);

        } else {
            view = (ImageButton) fragment._$_findCachedViewById(R.id.btnClear);
        }
        view.setVisibility(visibility);
    }

    /**
     * The visibility depends on the finished text alone, so this callback and onTextChanged do
     * nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
