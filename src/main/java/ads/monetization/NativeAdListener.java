/*
 * Callback for a native ad load: either the loaded ad or an integer error code.
 */
package ads.monetization;

public interface NativeAdListener {
    void onNativeAdLoaded(i7.b_2 nativeAd);

    void onAdFailed(int errorCode);
}
