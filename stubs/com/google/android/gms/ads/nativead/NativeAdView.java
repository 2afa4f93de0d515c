// Stand-in for AdMob's NativeAdView (not served): a frame that remembers its asset views and the
// ad bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In this stub each setter only stores its view or ad in a field; in AdMob the setters also hand
 * the asset views and the ad to the native ad delegate.
 */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private i7.b_2 nativeAd;
    /** The remote view delegate; only dead library code (DelegateHolder) reads it; null here. */
    public b8.yq t;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { priceView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { advertiserView = view; }

    public i7.b_2 getNativeAd() { return nativeAd; }
    public void setNativeAd(i7.b_2 ad) { nativeAd = ad; }
}
