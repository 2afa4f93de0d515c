/*
 * Receives billing results for BillingManager: purchase updates, acknowledgement results and SKU
 * details. For each purchase in a successful update, it reads the token and asks the owner's
 * billing client to acknowledge it. A successful acknowledgement writes the "removeads" preference
 * and posts a SmallTaskRunnable to the main thread. Other purchase response codes show a toast.
 */
package ads.monetization;

import android.widget.Toast;

import app.ui.actions.SmallTaskRunnable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;

import z2.l_2;
import z2.q_2;
import z2.t_2;

public final class BillingResponseHandler {
    public final BillingManager owner;

    public BillingResponseHandler(BillingManager owner, int callbackType) {
        this.owner = owner;
    }

    public void onAcknowledged(z2.e_2 billingResult, String purchaseToken) {
        BillingManager billingManager = owner;
        // Only response code 0 touches preferences; any other acknowledgement result is dropped
        // without notice.
        if (billingResult.a == 0) {
            billingManager.prefs.edit()
                    .putBoolean("removeads", false)
                    .apply();
            // Posted through the main-looper handler, so SmallTaskRunnable runs on the UI thread.
            billingManager.handler.post(new SmallTaskRunnable(billingManager));
        }
    }

    public void onPurchasesUpdated(z2.e_2 billingResult, List<Purchase> purchases) {
        BillingManager billingManager = owner;
        int billingResponseCode = billingResult.a;
        if (billingResponseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                JSONObject json = purchase.c;
                // The token comes from "token", falling back to "purchaseToken" when "token" is
                // absent.
                String optString = json.optString("token", json.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                z2.f_2 paramsBuilder = new z2.f_2();
                paramsBuilder.a = optString;
                BillingResponseHandler ackPurchaseResponseListener = new BillingResponseHandler(billingManager, 1);
                z2.b_2 billingClient = (z2.b_2) billingManager.billingClient;
                z2.e_2 billingResult2;
                if (!billingClient.a()) {
                    billingResult2 = l_2.j;
                } else {
                    // The acknowledgement runs asynchronously with a 30000 ms timeout. Once it is
                    // scheduled, the loop moves to the next purchase and the listener is called
                    // later.
                    Future future = (Future) billingClient.e(new q_2(billingClient, paramsBuilder, ackPurchaseResponseListener),
                            30000L, new t_2(ackPurchaseResponseListener, paramsBuilder), billingClient.b());
                    if (future != null) {
                        continue;
                    }
                    // Scheduling failed, so client.d() is reported to the listener at once.
                    billingResult2 = billingClient.d();
                }
                ackPurchaseResponseListener.onAcknowledged(billingResult2, paramsBuilder.a);
            }
        } else if (billingResponseCode == 1) {
            // Code 1 is shown as a cancellation. Any other non-zero code, and code 0 with a null
            // list, shows "Error!".
            Toast.makeText(billingManager.context, "Canceled!", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(billingManager.context, "Error!", Toast.LENGTH_SHORT).show();

        }
    }


    public void onSkuDetailsResponse(z2.e_2 billingResult, List skuDetailsList) {
        BillingManager billingManager = owner;
        // A null or empty list keeps the previous skuDetails; from a longer list only the first
        // entry is kept.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            billingManager.skuDetails = (SkuDetails) skuDetailsList.get(0);
        }
    }

}
