// Stand-in for Play Billing's querySkuDetails timeout (not served, R8 name).
package z2;

import ads.monetization.BillingResponseHandler;

public final class i_2 implements Runnable {
    private final BillingResponseHandler listener;

    public i_2(BillingResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(l_2.k, null);
    }
}
