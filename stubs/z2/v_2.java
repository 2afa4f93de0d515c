// Stand-in for Play Billing's getBuyIntentExtraParams call (not served, R8 name): LocalStore
// answers it.
package z2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class v_2 implements Callable<Object> {
    private final SkuDetails sku;

    public v_2(b_2 client, int apiVersion, SkuDetails sku, String skuType, d_2 params, Bundle extraParams) {
        this.sku = sku;
    }

    @Override
    public Object call() {
        return LocalStore.buyIntent(sku.a());
    }
}
