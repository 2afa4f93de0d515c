package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.brametor.videodownloader.R;

public final class SearchKeyListener implements View.OnKeyListener {
    public final MainFragment fragment;

    public SearchKeyListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only Enter key-down searches, so the key-up does not search again. Only Enter is
        // consumed; other keys reach the text field.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            ((ImageView) this.fragment._$_findCachedViewById(R.id.btn_cross)).setOnClickListener(new HomeClickListener(this.fragment, 10));
            this.fragment.performSearch();
        }
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
