// Stand-in for AdMob's app-open ad manager (not served, R8 name): no network; A5 (load) answers
// at once, on the main thread, with a placeholder app-open ad.
package b8;

import android.os.RemoteException;

import y6.a_2;

public final class ml {
    private final String adUnitId;
    private gf callback;

    public ml(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the app-open options. */
    public void U1(ik options) throws RemoteException {
    }

    /** Sets the load callback. */
    public void N4(gf callback) throws RemoteException {
        this.callback = callback;
    }

    /** Loads the ad. */
    public void A5(an request) throws RemoteException {
        gf target = callback;
        if (target != null) {
            x30.runOnMain(() -> target.callback.b(new a_2(adUnitId)));
        }
    }
}
