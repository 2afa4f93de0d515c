/*
 * Loads an app open ad and shows it when the app process returns to the foreground. The
 * constructor registers the manager both for activity callbacks and as a process lifecycle
 * observer. The activity callbacks keep currentActivity up to date, and onStart runs on each
 * process ON_START. onStart shows the held appOpenAd over currentActivity, or calls loadAd when it
 * cannot, and the load callback stores the result in appOpenAd. The removeads preference from
 * BillingManager gates both paths.
 */
package com.brametor.videodownloader.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.monetization.AppOpenAdCallback;
import ads.monetization.BillingManager;

import b8.an;
import b8.bk;
import b8.ck;
import b8.gf;
import b8.ik;
import b8.ml;
import b8.ok;
import b8.pw;
import b8.qk;
import b8.sk;
import b8.zm;

import com.brametor.videodownloader.DownloaderApplication;
import com.brametor.videodownloader.MainActivity;
import com.google.android.gms.common.internal.Preconditions;

import d7.t0_2;

import java.util.Date;
import java.util.Objects;

import w6.k_2;

import y6.a_2;

/**
 * Implements App Open ad loading and displaying.
 */
public class AppOpenManager implements   Application.ActivityLifecycleCallbacks  ,LifecycleObserver {
    /**
     * Only the load callback in loadAd assigns it; while it is non-null, loadAd returns without
     * making a new request.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 adLoadCallback;
    /**
     * Static, so all instances share it; onStart shows nothing while it is true.
     */
    public static boolean adShowing = false;
    public BillingManager settings;
    public final DownloaderApplication application;

    public AppOpenManager(DownloaderApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        settings = new BillingManager(this.application);
    }

    /**
     * A failed load leaves appOpenAd null, so the next onStart that cannot show an ad calls loadAd
     * again.
     */
    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }

        a_2.a_3 loadCallback =
                new a_2.a_3() {
                    // Called when an app open ad has successfully loaded.
                    @Override
                    public void b(a_2 ad) {
                        appOpenAd = ad;
                        long loadTime = (new Date()).getTime();
                    }

                    // Called when an app open ad has failed to load.
                    @Override
                    public void a(k_2 loadAdError) {
                    }
                };
        this.adLoadCallback = loadCallback;

        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        an request = new an(requestBuilder);

        // Loads the app open ad through the ads client.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        pw adapterFactory = new pw();
        bk requestConverter = bk.a;
        // A RemoteException from any step is logged and swallowed; loadAd then returns normally
        // with appOpenAd unchanged.
        try {
            ck adSpec = ck.m0();
            qk clientApi = sk.f.b;
            Objects.requireNonNull(clientApi);
            ml adManager = (ml) new ok(clientApi, application, adSpec,
                    "ca-app-pub-0000000000000000/0000000000", adapterFactory, 1).d(application, false);
            ik loadOptions = new ik(1);
            // When d returns null, no request is sent and the load callback is never called.
            if (adManager != null) {
                adManager.U1(loadOptions);
                adManager.N4(new gf(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                adManager.A5(requestConverter.a(application, request));
            }
        } catch (RemoteException e) {
            t0_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * LifecycleObserver methods
     */



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
       // The default is true, so with no stored removeads value the show-or-load path runs.
       if(settings.prefs.getBoolean("removeads", true))
       {
           // With currentActivity null the instanceof test is false, so this branch still runs.
           if(!(currentActivity instanceof MainActivity)){
               // Example: adShowing false with an ad held shows that ad; adShowing true with an ad
               // held reaches loadAd, which returns at once.
               if (!adShowing && appOpenAd != null) {
                   Log.d("AppOpenManager", "Will show ad.");

                   AppOpenAdCallback fullScreenContentCallback =
                           new AppOpenAdCallback(this);

                   appOpenAd.a(fullScreenContentCallback);

                   appOpenAd.b(currentActivity);



              } else {
                   Log.d("AppOpenManager", "Can not show ad.");
                   if(settings.prefs.getBoolean("removeads", true))
                   {
                       loadAd();
                   }
               }
           }

       }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it names the activity most recently started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, current or not, so it can be null while another
        // activity is on screen.
        currentActivity = null;
    }

    public Activity currentActivity;
}
