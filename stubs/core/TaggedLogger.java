// Stand-in for Fetch2's FetchLogger (not served): writes to the Android log under its tag when enabled.
package core;

import android.util.Log;

public class TaggedLogger implements LogWriter {
    public boolean enabled;
    public String tag;

    public TaggedLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void d(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
