// Stand-in for AdMob's client logger (not served, R8 name).
package d7;

import android.util.Log;

public final class t0_2 {
    private static final String TAG = "Ads";

    private t0_2() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
