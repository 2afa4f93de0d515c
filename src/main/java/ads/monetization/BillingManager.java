/*
 * Connects to the Play billing service when constructed, then queries details for the single
 * in-app SKU "removeads". The constructor may find a live connection, find the client connecting
 * or closed, or try to bind the Play Store billing service. In every case that does not bind, it
 * calls a() itself with the setup result. a() schedules the SKU query, and BillingResponseHandler
 * stores the first returned SkuDetails back into this object. Purchase state lives in the
 * "is_app_pro" preferences, which the handler writes.
 */
package ads.monetization;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import z2.i_2;
import z2.k_2;
import z2.l_2;
import z2.o_2;
import z2.p_2;
import z2.r_2;

public class BillingManager implements z2.c_2 {

    /**
     * Bound to the main looper; BillingResponseHandler posts UI work through it after a successful
     * acknowledgement.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SharedPreferences prefs;
    /**
     * Stays null until a SKU details response brings a non-empty list; it then holds that list's
     * first entry.
     */
    public SkuDetails skuDetails;
    public Context context;
    public final z2.a_2 billingClient;


    public BillingManager(Context context) {
        BillingResponseHandler billingResponseHandler = new BillingResponseHandler(this, 0);
        this.context = context;
        prefs = context.getSharedPreferences("is_app_pro", Context.MODE_PRIVATE);
        billingClient = new z2.b_2(null, true, context, billingResponseHandler);

        // Connect to the billing service; the setup result is passed on to the SKU query.
        z2.b_2 client = (z2.b_2) billingClient;
        z2.e_2 setupResult;
        // With a connection already live, no rebind is tried and the stored result l_2.i goes on
        // to the SKU query.
        if (client.a()) {
            j8.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = l_2.i;
        } else if (client.a == 1) {
            j8.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = l_2.c;
        } else if (client.a == 3) {
            j8.a_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupResult = l_2.j;
        } else {
            // The state is set to connecting before any bind attempt, so a repeat call in this
            // window takes the branch above. Every failed path below puts it back to 0.
            client.a = 1;
            l1.a_2 receiverHolder = client.d;
            p_2 receiverManager = (p_2) receiverHolder.u;
            Context receiverContext = (Context) receiverHolder.t;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiverManager.b keeps the purchases-updated receiver from being registered twice.
            if (!receiverManager.b) {
                receiverContext.registerReceiver((p_2) receiverManager.c.u, filter);
                receiverManager.b = true;
            }
            j8.a_2.e("BillingClient", "Starting in-app billing setup.");
            // The service connection is created before binding and keeps a reference to this
            // manager.
            client.g = new k_2(client, this);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                // Only the first resolved service is tried. It must come from the
                // com.android.vending package and have a class name, or binding is skipped with a
                // log message.
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            j8.a_2.e("BillingClient", "Service was bonded successfully.");
                            // After a successful bind the constructor returns without calling a().
                            // The SKU query is then left to the connection object built above.
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    j8.a_2.f("BillingClient", message);
                }
            }
            // Unresolved service, wrong package or a refused bind all end here: the state goes
            // back to 0 and l_2.b is reported.
            client.a = 0;
            j8.a_2.e("BillingClient", "Billing service unavailable on device.");
            setupResult = l_2.b;
        }
        // Reached only when no bind was started.
        a(setupResult);


    }

    /**
     * Builds a one-item list holding "removeads" and queries its "inapp" details, passing a new
     * handler as the listener. Without a live connection, the handler gets l_2.j at once and no
     * query is made. An empty SKU in the list throws IllegalArgumentException before anything is
     * scheduled.
     */
    @Override
    public void a(z2.e_2 billingResult) {

        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("removeads");
        List<String> skus = new ArrayList<>(skuList);
        z2.a_2 billingClient = this.billingClient;
        BillingResponseHandler billingResponseHandler = new BillingResponseHandler(this, 2);
        z2.b_2 client = (z2.b_2) billingClient;
        if (!client.a()) {
            billingResult = l_2.j;
        } else if (TextUtils.isEmpty("inapp")) {
            j8.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult = l_2.e;
        } else {
            ArrayList arrayList = new ArrayList();
            for (String sku : skus) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                arrayList.add(new o_2(sku));
            }
            // client.e schedules the query with a 30000 ms timeout and an i_2 wrapper around the
            // handler. A non-null Future means the handler is called later, so the method returns
            // here.
            Future future = (Future) client.e(new r_2(client, "inapp", arrayList, billingResponseHandler), 30000L, new i_2(billingResponseHandler), client.b());
            if (future != null) return;
            // A null Future means scheduling failed. The handler then gets client.d() with no
            // list, which leaves skuDetails unchanged.
            billingResult = client.d();
        }
        billingResponseHandler.onSkuDetailsResponse(billingResult, null);


    }

}
