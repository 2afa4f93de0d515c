/*
 * A single shared no-op receiver for script evaluation results, used where a callback is required
 * but the value is not.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public static final ScriptResultCallback INSTANCE = new ScriptResultCallback();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The script result is ignored.
    }
}
