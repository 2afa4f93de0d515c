// Stand-in for AdMob's AdRequest (not served): a = the request the ad client is given.
package com.google.android.gms.ads;

import b8.an;
import b8.zm;

public class AdRequest {
    public final an a;

    protected AdRequest(Builder builder) {
        this.a = new an(builder.a);
    }

    public static class Builder {
        public final zm a = new zm();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
