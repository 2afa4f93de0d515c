// Stand-in for AdMob's native ad loader builder (not served, R8 name). The loader it builds is
// itself: no network; each request answers at once, posted to the main thread (as the SDK's
// answer comes after loadAd returns), with a placeholder native ad.
package b8;

import android.os.RemoteException;

public final class il implements AdLoaderClient {
    private final String adUnitId;
    private yy nativeAdListener;
    private uj adListener;

    public il(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad listener. */
    public void W2(yy listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    /** Sets the AdListener. */
    public void J1(uj listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Sets the native ad options. */
    public void R3(kq options) throws RemoteException {
    }

    /** Builds the loader. */
    public AdLoaderClient b() throws RemoteException {
        return this;
    }

    @Override
    public void q2(an request) {
        x30.b.post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.listener.onLoaded(new xy(adUnitId));
            }
            if (adListener != null) {
                adListener.listener.e();
            }
        });
    }
}
