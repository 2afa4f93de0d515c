// Stand-in for AdMob's app-open load callback wrapper (not served, R8 name).
package b8;

import y6.a_2;

public final class gf {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public gf(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
