// Stand-in for AdMob's InterstitialAd (not served, R8 name): no network; a load answers at once,
// on the main thread, with a placeholder ad.
package e7;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import b8.x30;

public class a_2 {
    public final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** InterstitialAd.load. */
    public static void a(Context context, String adUnitId, w6.e_2 request, b_2 callback) {
        x30.runOnMain(() -> callback.b(new a_2(adUnitId)));
    }

    /** show: the placeholder has nothing to cover the screen with. */
    public void d(Activity activity) {
        Log.d("Ads", "Interstitial placeholder shown for " + adUnitId);
    }
}
