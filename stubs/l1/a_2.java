// Stand-in for Play Billing's purchases broadcast holder (not served, R8 name): t = context,
// u = the purchases receiver (z2.p_2).
package l1;

import android.content.Context;

import ads.monetization.BillingResponseHandler;

import z2.p_2;

public final class a_2 {
    public final Object t;
    public final Object u;

    public a_2(Context context, BillingResponseHandler listener) {
        this.t = context;
        this.u = new p_2(this, listener);
    }
}
