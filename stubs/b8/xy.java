// Stand-in for AdMob's native ad implementation (not served, R8 name): the placeholder ad the
// stand-in loader hands out. a = the ad's assets, c = the icon (none here).
package b8;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class xy extends i7.b_2 {
    public final Assets a;
    public final Icon c = null;

    public xy(String adUnitId) {
        this.a = new Assets();
    }

    @Override
    public String a() {
        return "Placeholder native ad";
    }

    @Override
    public String b() {
        return "Ad";
    }

    @Override
    public Double c() {
        return null;
    }

    /** The remote ad's text assets: h = call to action, k = price, l = store, i = advertiser. */
    public static final class Assets {
        public String h() throws RemoteException {
            return "Open";
        }

        public String k() throws RemoteException {
            return null;
        }

        public String l() throws RemoteException {
            return null;
        }

        public String i() throws RemoteException {
            return "Test advertiser";
        }
    }

    /** An image asset: b = the drawable. */
    public static final class Icon {
        public Drawable b;
    }
}
