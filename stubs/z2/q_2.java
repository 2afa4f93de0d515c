// Stand-in for two Play Billing service calls merged under one R8 name (not served): the
// acknowledgement of a purchase, or the buy intent for one SKU. Both run on a connected client
// only, and LocalStore answers them.
package z2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import ads.monetization.BillingResponseHandler;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Object> {
    private final b_2 client;
    private final f_2 params;
    private final BillingResponseHandler listener;
    private final SkuDetails sku;

    /** acknowledgePurchase. */
    public q_2(b_2 client, f_2 params, BillingResponseHandler listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.sku = null;
    }

    /** getBuyIntent. */
    public q_2(b_2 client, SkuDetails sku, String skuType) {
        this.client = client;
        this.params = null;
        this.listener = null;
        this.sku = sku;
    }

    @Override
    public Object call() {
        if (sku != null) {
            return LocalStore.buyIntent(sku.a());
        }
        client.c.post(() -> listener.onAcknowledged(l_2.i, params.a));
        return null;
    }
}
