/*
 * Puts a loaded banner into its container: when e() fires, every existing child is removed before
 * the banner view is added, so the container then holds only this banner.
 */
package ads.monetization;

import android.view.ViewGroup;

import w6.h_2;

public class BannerAdCallback extends w6.b_2 {
    public final ViewGroup container;
    public final h_2 bannerView;

    public BannerAdCallback(ViewGroup container, h_2 bannerView) {
        this.container = container;
        this.bannerView = bannerView;

    }

    @Override
    public void e() {
        container.removeAllViews();
        container.addView(bannerView);
    }
}
