// Stand-in for AdMob's native ad listener wrapper (not served, R8 name).
package b8;

public final class yy {
    public final Listener listener;

    public yy(Listener listener) {
        this.listener = listener;
    }

    /** OnNativeAdLoadedListener. */
    public interface Listener {
        void onLoaded(i7.b_2 nativeAd);
    }
}
