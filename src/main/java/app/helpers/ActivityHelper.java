package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.utils.AppUtils;

import kotlin.comparisons.ComparisonsKt;

/**
 * Small actions started from the drawer and the settings screen, and the checks before a download.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Opens the app's store page, which carries its privacy policy. */
    public static void openPrivacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, storeLink(activity));
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isOnline(context);
    }

    /**
     * True when the user asked for Wi-Fi-only downloads, so the caller asks before starting one (the same
     * condition FacebookPlayer checks before its warning).
     */
    public static boolean shouldShowRewardedAd(Activity activity) {
        return AppUtils.isDownloadOnlyWifi(activity);
    }
}
