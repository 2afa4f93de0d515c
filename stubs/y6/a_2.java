// Stand-in for AdMob's AppOpenAd (not served, R8 name): show (b) reports shown, then dismissed,
// to the full-screen callback.
package y6;

import android.app.Activity;

import w6.j_2;
import w6.k_2;

public class a_2 {
    public final String adUnitId;
    private j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setFullScreenContentCallback. */
    public void a(j_2 callback) {
        this.callback = callback;
    }

    /** show. */
    public void b(Activity activity) {
        j_2 target = callback;
        if (target != null) {
            target.c();
            target.a();
        }
    }

    /** AppOpenAdLoadCallback: a = failed, b = loaded. */
    public abstract static class a_3 {
        public void a(k_2 error) {
        }

        public void b(a_2 ad) {
        }
    }
}
