/*
 * Tracks an app-open ad's show lifecycle through the shared static AppOpenManager.adShowing flag.
 * c() sets the flag when the ad shows. a() drops the held ad, clears the flag and starts loading
 * the next one. b() ignores errors.
 */
package ads.monetization;

import com.brametor.videodownloader.ads.AppOpenManager;

import w6.j_2;

public class AppOpenAdCallback extends j_2 {
    public final AppOpenManager manager;

    @Override
    public void b(w6.a_2 adError) {}

    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.adShowing = false;
        manager.loadAd();
    }

    @Override
    public void c() {
        AppOpenManager.adShowing = true;
    }

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }
}
