// Stand-in for Play Billing's acknowledgePurchase timeout (not served, R8 name).
package z2;

import ads.monetization.BillingResponseHandler;

public final class t_2 implements Runnable {
    private final BillingResponseHandler listener;
    private final f_2 params;

    public t_2(BillingResponseHandler listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onAcknowledged(l_2.k, params.a);
    }
}
