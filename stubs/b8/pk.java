// Stand-in for AdMob's native ad loader factory (not served, R8 name): d makes the loader builder.
package b8;

import android.content.Context;

public final class pk {
    private final Context context;
    private final String adUnitId;

    public pk(qk api, Context context, String adUnitId, pw adapters) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new il(adUnitId);
    }
}
