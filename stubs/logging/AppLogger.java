// Stand-in for GMA's internal logger (decompiler name; not served; never run by the app).
package logging;

import android.util.Log;

public final class AppLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
