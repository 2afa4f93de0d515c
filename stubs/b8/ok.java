// Stand-in for AdMob's app-open ad manager factory (not served, R8 name): d makes the manager.
package b8;

import android.content.Context;

public final class ok {
    private final String adUnitId;

    public ok(qk api, Context context, ck size, String adUnitId, pw adapters, int unused) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new ml(adUnitId);
    }
}
