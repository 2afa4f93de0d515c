// Stand-in for Play Billing's purchases receiver (not served, R8 name): hands each
// PURCHASES_UPDATED broadcast to the purchases listener. b = registered, c = its holder.
package z2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import ads.monetization.BillingResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class p_2 extends BroadcastReceiver {
    public boolean b;
    public final l1.a_2 c;
    private final BillingResponseHandler listener;

    public p_2(l1.a_2 holder, BillingResponseHandler listener) {
        this.c = holder;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        e_2 result = new e_2(j8.a_2.a(extras, "BillingBroadcastManager"), j8.a_2.d(extras, "BillingBroadcastManager"));
        listener.onPurchasesUpdated(result, purchases(extras));
    }

    private static List<Purchase> purchases(Bundle extras) {
        if (extras == null) {
            return null;
        }
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
            } catch (JSONException e) {
                j8.a_2.f("BillingHelper", "Got an exception trying to decode the purchase: " + e);
                return null;
            }
        }
        return purchases;
    }
}
