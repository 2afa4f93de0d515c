package app.ui;

import android.webkit.ValueCallback;

/**
 * Shared no-op receiver for a script result the caller does not need.
 */
public final class InstagramSnippetCallback implements ValueCallback {
    public static final InstagramSnippetCallback INSTANCE = new InstagramSnippetCallback();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The script result is ignored.
    }
}
