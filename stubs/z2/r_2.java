// Stand-in for Play Billing's querySkuDetails call (not served, R8 name): LocalStore lists each
// SKU asked for.
package z2;

import com.android.billingclient.api.SkuDetails;

import ads.monetization.BillingResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class r_2 implements Callable<Object> {
    private final b_2 client;
    private final String skuType;
    private final List<o_2> skus;
    private final BillingResponseHandler listener;

    public r_2(b_2 client, String skuType, List<o_2> skus, BillingResponseHandler listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (o_2 sku : skus) {
            details.add(new SkuDetails(LocalStore.skuDetailsJson(sku.sku, skuType)));
        }
        client.c.post(() -> listener.onSkuDetailsResponse(l_2.i, details));
        return null;
    }
}
