package app.main.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.ui.HowToDownloadNewActivity;

import ads.monetization.BillingManager;

import app.download.ui.DownloadedFilesAdapter;
import app.model.DownloadedFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import z2.b_2;
import z2.d_2;
import z2.e_2;
import z2.l_2;
import z2.q_2;
import z2.v_2;

/**
 * One listener class serves three unrelated clicks. The constructor used fixes kind and the types
 * of primary and secondary, and onClick casts them back unchecked. Kind 0 launches billing for
 * BillingManager.skuDetails, kind 1 shares a downloaded file, and kind 2 jumps the how-to pager.
 */
public final class PurchaseClickListener implements View.OnClickListener {

    public final Object primary;
    public final Object secondary;
    public final int kind;

    public PurchaseClickListener(AlertDialog primary, MainActivity secondary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kinds do not follow constructor order: this constructor sets kind 2 and the view-holder one
     * sets kind 1.
     */
    public PurchaseClickListener(HowToDownloadNewActivity primary, List secondary) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PurchaseClickListener(DownloadedFilesAdapter.DownloadedViewHolder primary, DownloadedFile secondary) {
        this.kind  = 1;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {

        // default serves kind 2. Only the constructors set the final kind, to 0, 1 or 2, so no
        // other value reaches the switch.
        switch (kind) {
            case 0: {
                AlertDialog dialog = (AlertDialog) this.primary;
                MainActivity activity = (MainActivity) this.secondary;
                // Dismissed first, so the dialog closes whether the flow starts, fails, or no SKU
                // is loaded.
                dialog.dismiss();

                BillingManager manager = activity.appHelper;

                SkuDetails skuDetails = manager.skuDetails;

                // With no SkuDetails the user only gets a toast, and no billing call is made.
                if (skuDetails != null) {
                    // Builds the billing flow parameters for the single subscription SKU.
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(skuDetails);

                    // The list must not be empty or hold null entries. With more than one entry,
                    // each must match the first in b() and c(), unless either b() is
                    // "play_pass_subs".
                    if (skuDetailsList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }

                    int size = skuDetailsList.size();
                    for (int i = 0; i < size; i++) {
                        if (skuDetailsList.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }

                    if (skuDetailsList.size() > 1) {
                        SkuDetails first = skuDetailsList.get(0);
                        String type = first.b();
                        int typeCheckSize = skuDetailsList.size();
                        for (int i = 0; i < typeCheckSize; i++) {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !type.equals(other.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }

                        String packageName = first.c();
                        int packageCheckSize = skuDetailsList.size();
                        for (int i = 0; i < packageCheckSize; i++) {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !packageName.equals(other.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }

                    d_2 flowParams = new d_2();
                    // b, d, e and g hold their empty values here, so a alone decides whether the
                    // launch below needs client.j support for extra params.
                    flowParams.a = !skuDetailsList.get(0).c().isEmpty();
                    flowParams.b = null;
                    flowParams.d = null;
                    flowParams.c = null;
                    flowParams.e = 0;
                    flowParams.f = skuDetailsList;
                    flowParams.g = false;

                    // Launches the billing flow on the client.
                    b_2 client = (b_2) manager.billingClient;
                    e_2 result;
                    // break launchFailed reports the result already chosen. break
                    // serviceDisconnected, or a false client.a(), reports l_2.j. A started flow or
                    // a nonzero response code returns before client.c(result).
                    launchFailed: {
                        serviceDisconnected: {
                            if (client.a()) {
                                ArrayList flowSkuDetails = new ArrayList<>();
                                flowSkuDetails.addAll(flowParams.f);
                                SkuDetails firstSku = (SkuDetails) flowSkuDetails.get(0);
                                String skuType = firstSku.b();
                                // A "subs" SKU needs client.h, extra params need client.j, and
                                // several SKUs need client.o. Each failure is logged and reported
                                // before the service is called.
                                if (skuType.equals("subs") && !client.h) {
                                    j8.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    result = l_2.l;
                                    break launchFailed;
                                }
                                // Extra params count as present when g, a, b or d is set or e is
                                // nonzero.
                                if (!(!flowParams.g && flowParams.b == null && flowParams.d == null
                                        && flowParams.e == 0 && !flowParams.a) && !client.j) {
                                    j8.a_2.f("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = l_2.f;
                                    break launchFailed;
                                }
                                if (flowSkuDetails.size() > 1 && !client.o) {
                                    j8.a_2.f("BillingClient",
                                            "Current client doesn't support multi-item purchases.");
                                    result = l_2.m;
                                    break launchFailed;
                                }

                                // Joins the SKUs' string forms with ", " for the log lines only.
                                // Entries "A" and "B" give "A, B".
                                String skuList = "";
                                for (int i = 0; i < flowSkuDetails.size(); i++) {
                                    String prefix = String.valueOf(skuList);
                                    String item = String.valueOf(flowSkuDetails.get(i));
                                    int prefixLength = prefix.length();
                                    int itemLength = item.length();
                                    skuList = new StringBuilder(prefixLength + itemLength).append(prefix).append(item).toString();
                                    if (i < flowSkuDetails.size() - 1) {
                                        skuList = String.valueOf(skuList).concat(", ");
                                    }
                                }
                                int skuListLength = String.valueOf(skuList).length();
                                int skuTypeLength = skuType.length();
                                // Capacity 41 is "Constructing buy intent for " (28) plus ", item
                                // type: " (13). It is only a hint, since StringBuilder grows as
                                // needed.
                                j8.a_2.e("BillingClient",
                                        new StringBuilder(skuListLength + 41 + skuTypeLength)
                                        .append("Constructing buy intent for ").append(skuList).append(", item type: ")
                                        .append(skuType).toString());

                                Handler handler;
                                Callable callable;
                                // Only a client.j client gets the Bundle and v_2. Otherwise q_2
                                // receives just firstSku and skuType.
                                if (client.j) {
                                    boolean k = client.k;
                                    boolean p = client.p;
                                    String libraryVersion = client.b;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = flowParams.e;
                                    // Optional keys are put only when set, so a zero prorationMode
                                    // or an empty id leaves the key out instead of sending a
                                    // blank.
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        extraParams.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        extraParams.putString("obfuscatedProfileId", flowParams.d);
                                    }
                                    if (flowParams.g) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        extraParams.putString("oldSkuPurchaseToken", flowParams.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }
                                    if (k && p) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }

                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    int flowSize = flowSkuDetails.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocId = false;
                                    // The offer lists get one entry per SKU, blanks included, so
                                    // their indexes match flowSkuDetails. Each list is sent only
                                    // if some entry is non-empty or nonzero. skuDetailsTokens
                                    // skips blanks, so it can be shorter.
                                    for (int i = 0; i < flowSize; i++) {
                                        SkuDetails details = (SkuDetails) flowSkuDetails.get(i);
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.a;
                                        String offerIdToken = "";
                                        // If details.a is not valid JSON, the token stays empty
                                        // and this SKU counts as having none.
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException e) {}
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        String serializedDocId = details.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        // Without client.m, offer id tokens stop the launch with
                                        // l_2.g rather than being dropped.
                                        if (!client.m) {
                                            result = l_2.g;
                                            break launchFailed;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    boolean hasSkuPackageName;
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extraParams.putString("skuPackageName", firstSku.c());
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    // Extras list the SKUs from index 1 on, because the first goes
                                    // to v_2 directly. Three SKUs give two entries in each list.
                                    if (flowSkuDetails.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(flowSkuDetails.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkuDetails.size() - 1);
                                        for (int i = 1; i < flowSkuDetails.size(); i++) {
                                            additionalSkus.add(((SkuDetails) flowSkuDetails.get(i)).a());
                                            additionalSkuTypes.add(((SkuDetails) flowSkuDetails.get(i)).b());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // The proxy package is read from the activity's launching
                                    // intent. If it is not installed, the version is recorded as
                                    // "package not found" and the launch goes on.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first match wins. 15 needs n and a package name on the
                                    // first SKU, 9 needs k, and otherwise g picks 7 over 6. g is
                                    // false here, so that last branch gives 6.
                                    int apiVersion;
                                    if (client.n && hasSkuPackageName) {
                                        apiVersion = 15;
                                    } else if (client.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = flowParams.g ? 7 : 6;
                                    }
                                    v_2 buyIntentCallable = new v_2(client, apiVersion, firstSku, skuType, flowParams, extraParams);
                                    handler = client.c;
                                    callable = buyIntentCallable;
                                } else {
                                    q_2 buyIntentCallable = new q_2(client, firstSku, skuType);
                                    handler = client.c;
                                    callable = buyIntentCallable;
                                }

                                // The same 5000 ms limit applies here and to the wait below.
                                Future future = client.e(callable, 5000L, null, handler);
                                try {
                                    // onClick runs on the main thread, so this wait holds the UI
                                    // for up to 5000 ms.
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = j8.a_2.a(buyIntentBundle, "BillingClient");
                                    j8.a_2.d(buyIntentBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        // Capacity 52 is the 41-character prefix plus 11, the
                                        // longest int text ("-2147483648").
                                        j8.a_2.f("BillingClient",
                                                new StringBuilder(52)
                                                .append("Unable to buy item, Error response code: ").append(responseCode)
                                                .toString());
                                        e_2 errorResult = new e_2();
                                        errorResult.a = responseCode;
                                        // A nonzero code is reported with that exact code, and the
                                        // return skips the shared client.c(result).
                                        client.c(errorResult);
                                        return;
                                    }
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    // getParcelable returns null when "BUY_INTENT" is absent, and
                                    // that null is passed on as the extra.
                                    intent.putExtra("BUY_INTENT",
                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    int length = String.valueOf(skuList).length();
                                    // 68 is the two fixed pieces: 50 characters before the SKU
                                    // list and 18 after.
                                    j8.a_2.f("BillingClient",
                                            new StringBuilder(length + 68)
                                            .append("Time out while launching billing flow: ; for sku: ").append(skuList)
                                            .append("; try to reconnect").toString());
                                    result = l_2.k;
                                    break launchFailed;
                                } catch (Exception e) {
                                    // Any other failure, ExecutionException included, is treated
                                    // like a lost connection and reported as l_2.j.
                                    int length = String.valueOf(skuList).length();
                                    // 69 is one more than in the timeout message, because
                                    // "Exception" is one character longer than "Time out".
                                    j8.a_2.f("BillingClient",
                                            new StringBuilder(length + 69)
                                            .append("Exception while launching billing flow: ; for sku: ")
                                            .append(skuList).append("; try to reconnect").toString());
                                    break serviceDisconnected;
                                }
                                return;
                            }
                        }
                        result = l_2.j;
                    }
                    client.c(result);
                } else {
                    Toast.makeText(activity, "No Purchase found!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                DownloadedFilesAdapter.DownloadedViewHolder holder = (DownloadedFilesAdapter.DownloadedViewHolder) this.primary;
                DownloadedFile downloadedFile = (DownloadedFile) this.secondary;
                holder.shareFile(downloadedFile.filePath);
                return;
            }
            default: {
                HowToDownloadNewActivity activity = (HowToDownloadNewActivity) this.primary;
                List screens = (List) this.secondary;
                // size() is one past the last index. With 3 screens it asks for page 3, while the
                // pages are 0 to 2.
                activity.screenPager.setCurrentItem(screens.size());
                return;
            }
        }
    }
}
