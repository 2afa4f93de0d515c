/*
 * Serves an InstagramFragment in two roles. A pull-to-refresh reloads its web browser view, and a
 * permission-request result shows a short toast when permission was refused. The kind argument
 * does not change either behavior.
 */
package app.ui;

import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;

public final class InstagramRefreshCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final InstagramFragment fragment;

    public InstagramRefreshCallback(InstagramFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ((WebView) this.fragment._$_findCachedViewById(R.id.webBrowser)).reload();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is unboxed to a boolean, and a granted result does nothing here.
        Boolean granted = (Boolean) obj;
        if (!granted) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }
}
