/*
 * Reloads a VimeoFragment's web browser view whenever the user pulls to refresh. The kind is kept,
 * but it does not change the outcome.
 */
package app.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.fragments.VimeoFragment;

public final class VimeoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Any value gives the same behavior, since both switch branches run the same reload.
     */
    public final int kind;
    public final VimeoFragment fragment;

    public VimeoRefreshListener(VimeoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Every variant reloads the browser page.
        switch (kind) {
            case 0:
                ((WebView) this.fragment._$_findCachedViewById(R.id.webBrowser)).reload();
                return;
            default:
                ((WebView) this.fragment._$_findCachedViewById(R.id.webBrowser)).reload();
                return;
        }
    }
}
