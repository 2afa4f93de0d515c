/*
 * A single shared listener whose clicks do nothing, for views that need a listener but no action.
 */
package app.download.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener SHARED = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // Clicks do nothing.
    }
}
