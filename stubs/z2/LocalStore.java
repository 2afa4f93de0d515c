// Stand-in for the Play Store billing service (not served): the store a test connects with
// b_2.connectTestStore(). It lists every SKU asked for and completes every purchase.
package z2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class LocalStore {
    static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private LocalStore() {
    }

    static String skuDetailsJson(String sku, String type) {
        try {
            return new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", "$0.99")
                    .put("title", sku)
                    .put("skuDetailsToken", "local-" + sku)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SKU of the buy screen last asked for. */
    static volatile String pendingSku;

    /** The answer to a buy-intent request: OK, with no intent to start. */
    static Bundle buyIntent(String sku) {
        pendingSku = sku;
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }

    /** Broadcasts a completed purchase of the pending SKU, as the Play Store does after the buy screen. */
    public static void completePurchase(Context context) {
        String sku = pendingSku;
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        try {
            data.add(new JSONObject()
                    .put("orderId", "LOCAL.0001")
                    .put("packageName", context.getPackageName())
                    .put("productId", sku)
                    .put("purchaseState", 0)
                    .put("purchaseToken", "local-token-" + sku)
                    .put("acknowledged", false)
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        signatures.add("");
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED);
        intent.putExtra("RESPONSE_CODE", 0);
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
        intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        context.sendBroadcast(intent);
    }
}
