package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Preference and network helpers shared by the screens. The ad flag lives in "is_app_pro"/"removeads",
 * written false by the billing handler after a purchase; true or unset means ads are shown. The Wi-Fi-only
 * flag lives in "app_pref"/"is_allow_only_wifi", written by the settings screen.
 */
public final class AppUtils {
    /** Interstitial loads attempted in this process; MainActivity stops at two. */
    public static int interstitialCount = 0;

    public AppUtils(Context context) {
    }

    public static boolean hasNoAds(Context context) {
        return !context.getSharedPreferences("is_app_pro", Context.MODE_PRIVATE).getBoolean("removeads", true);
    }

    public static boolean isAdFree(Context context) {
        return hasNoAds(context);
    }

    public static boolean isAllowOnlyWifi(Context context) {
        return context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("is_allow_only_wifi", false);
    }

    public static boolean isDownloadOnlyWifi(Context context) {
        return isAllowOnlyWifi(context);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
