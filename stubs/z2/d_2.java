// Stand-in for Play Billing's BillingFlowParams (not served, R8 name): f = the SKUs to buy; the
// other fields are the optional extras.
package z2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
