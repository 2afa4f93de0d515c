// Stand-in for AdMob's AdLoader (not served): a = request converter, b = context, c = the
// loader client that answers each request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import b8.AdLoaderClient;
import b8.bk;
import d7.t0_2;

public class AdLoader {
    public final bk a;
    public final Context b;
    public final AdLoaderClient c;

    public AdLoader(Context context, AdLoaderClient client, bk converter) {
        this.b = context;
        this.c = client;
        this.a = converter;
    }

    public void loadAd(AdRequest request) {
        try {
            c.q2(a.a(b, request.a));
        } catch (RemoteException e) {
            t0_2.g("Failed to load ad.", e);
        }
    }
}
