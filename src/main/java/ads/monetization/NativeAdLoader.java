/*
 * Builds a native ad loader for an ad unit id taken from string resources, and binds loaded ads
 * into a NativeAdView. loadAd attaches a loaded-ad callback and a failure listener to a remote
 * builder, and both forward to the listener field. The field is read when a callback fires, not
 * when loadAd runs, so setAdListener may come after loadAd. It then sets native ad options
 * carrying video options and builds the loader. populateNativeAdView links each asset view by
 * layout id, then shows, fills or hides it depending on whether the ad supplies that asset.
 */
package ads.monetization;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b8.bk;
import b8.il;
import b8.in;
import b8.jn;
import b8.kq;
import b8.pk;
import b8.pw;
import b8.qk;
import b8.sk;
import b8.sn;
import b8.uj;
import b8.xy;
import b8.yy;

import com.brametor.videodownloader.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d7.t0_2;

import w6.k_2;
import w6.q_2;

public class NativeAdLoader {
    public final Context context;
    /**
     * Null by default. Every callback checks it for null, so events that arrive before
     * setAdListener are dropped.
     */
    public NativeAdListener listener;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * adListener is the other name callers use for listener.
     */
    public NativeAdListener getAdListener() {
        return listener;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.listener = adListener;
    }

    /**
     * adsKey is a string resource id whose value is the ad unit id; Resources.getString throws if
     * the id does not exist.
     */
    public w6.d_2 loadAd(int adsKey) {
        String ADS_KEY = context.getResources().getString(adsKey);

        q_2.a_2 videoOptionsBuilder = new q_2.a_2();
        videoOptionsBuilder.a = true;
        // These video options go to the builder only inside the native ad options set below.
        q_2 videoOptions = new q_2(videoOptionsBuilder);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        qk loaderFactory = sk.f.b;
        pw adapterCreator = new pw();
        // Every call on this builder can throw RemoteException, so each step is wrapped on its
        // own. A failed step is logged and the remaining steps still run.
        il builder = (il) new pk(loaderFactory, context, ADS_KEY, adapterCreator).d(context, false);

        try {
            builder.W2(new yy(nativeAd -> {
                // A null ad counts as a failure and is reported with code 404 instead of being
                // passed on.
                if (nativeAd == null){
                    Log.d("AdsManager", "onNativeAdLoaded: unifiedNativeAd is not loaded");
                    if (listener != null) listener.onAdFailed(404);
                    return;
                }
                if (listener != null) listener.onNativeAdLoaded(nativeAd);
            }));
        } catch (RemoteException e) {
            t0_2.j("Failed to add google native ad listener", e);
        }

        w6.b_2 adListener = new w6.b_2() {
            @Override
            public void c(k_2 adError) {
                Log.d("AdsManager", "onAdFailedToLoad: unifiedNativeAd is not loaded");
                NativeAdListener currentListener = listener;
                // The listener is copied to a local once, so the null check and the call use the
                // same reference.
                if (currentListener != null) currentListener.onAdFailed(adError.a);
            }

        };
        try {
            builder.J1(new uj(adListener));
        } catch (RemoteException e) {
            t0_2.j("Failed to set AdListener.", e);
        }

        try {
            // The native ad options wrap the video options built above; the other arguments are
            // fixed values.
            builder.R3(new kq(4, false, -1, true, 1, new sn(videoOptions), false, 0));
        } catch (RemoteException e) {
            t0_2.j("Failed to specify native ad options", e);
        }

        w6.d_2 adLoader;
        try {
            // builder.b() produces the remote loader that the returned object wraps.
            adLoader = new w6.d_2(context, builder.b(), bk.a);
        } catch (RemoteException e) {
            t0_2.g("Failed to build AdLoader.", e);
            // If building fails, a loader backed by a jn stub is returned, so this method always
            // returns an object and never null.
            jn stubLoader = new jn();
            adLoader = new w6.d_2(context, new in(stubLoader), bk.a);
        }
        return adLoader;
    }


    /**
     * Each asset view is linked by layout id first, so the later get…View calls return these
     * views. An id missing from the layout gives null, and that asset's block is skipped. Missing
     * assets are hidden with INVISIBLE, which keeps their space, except the icon, which uses GONE.
     */
    public static void populateNativeAdView(i7.b_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is handled here and again near the end; the later block sets its final text
        // and visibility.
        if (nativeAd.b() == null) {
            if (adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.INVISIBLE);

            }
        } else {
            if (adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.a());
                // Selecting the view lets marquee-ellipsized text scroll, if the layout turns
                // marquee on.
                adView.getHeadlineView().setSelected(true);
            }
        }

        // The body view is shown or hidden depending on whether a() returns text.
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }

        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
                adView.getBodyView().setSelected(true);
            }
        }


        // The remaining assets are read through the xy implementation's remote delegate, so the
        // cast fails for any other i7.b_2 type. A RemoteException on any read is logged and the
        // asset counts as missing.
        xy ad = (xy) nativeAd;
        String callToAction;
        try {
            // The call-to-action is read once to decide visibility and again for the text. If the
            // second read throws, the button stays visible with null text.
            callToAction = ad.a.h();
        } catch (RemoteException e) {
            t0_2.g("", e);
            callToAction = null;
        }
        if (callToAction == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                Button callToActionView = (Button) adView.getCallToActionView();
                String callToActionText;
                try {
                    callToActionText = ad.a.h();
                } catch (RemoteException e) {
                    t0_2.g("", e);
                    callToActionText = null;
                }
                callToActionView.setText(callToActionText);
            }
        }

        // ad.c holds the icon image, and its b field is the drawable that is shown.
        if (ad.c == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ad.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        String price;
        try {
            // Price follows the same pattern: one read for visibility, a second read for the text.
            price = ad.a.k();
        } catch (RemoteException e) {
            t0_2.g("", e);
            price = null;
        }
        if (price == null) {
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                TextView priceView = (TextView) adView.getPriceView();
                String priceText;
                try {
                    priceText = ad.a.k();
                } catch (RemoteException e) {
                    t0_2.g("", e);
                    priceText = null;
                }
                priceView.setText(priceText);
            }
        }

        String store;
        try {
            // Store follows the same two-read pattern as price.
            store = ad.a.l();
        } catch (RemoteException e) {
            t0_2.g("", e);
            store = null;
        }
        if (store == null) {
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.VISIBLE);
                TextView storeView = (TextView) adView.getStoreView();
                String storeText;
                try {
                    storeText = ad.a.l();
                } catch (RemoteException e) {
                    t0_2.g("", e);
                    storeText = null;
                }
                storeView.setText(storeText);
            }
        }

        // c() gives a boxed rating. Null hides the stars; otherwise the value is unboxed to a
        // float for the RatingBar.
        if (nativeAd.c() == null) {
            if (adView.getStarRatingView() != null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getStarRatingView() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.c().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        String advertiser;
        try {
            advertiser = ad.a.i();
        } catch (RemoteException e) {
            t0_2.g("", e);
            advertiser = null;
        }
        if (advertiser == null) {
            if (adView.getAdvertiserView() != null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }
        } else {
            // For the advertiser, the text is set before the view is made visible. A failed second
            // read leaves the text null.
            if (adView.getAdvertiserView() != null) {
                TextView advertiserView = (TextView) adView.getAdvertiserView();
                String advertiserText = null;
                try {
                    advertiserText = ad.a.i();
                } catch (RemoteException e) {
                    t0_2.g("", e);
                }
                advertiserView.setText(advertiserText);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Final headline pass: the text comes from b(), and the view is made visible after its
        // text is set.
        if (nativeAd.b() == null) {
            if (adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getHeadlineView() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.b());
                adView.getHeadlineView().setVisibility(View.VISIBLE);
            }
        }


        // Binds the native ad to the populated view.
        adView.setNativeAd(nativeAd);
    }
}
