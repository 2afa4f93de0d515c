// Stand-in for Play Billing's ProxyBillingActivity (not served): stands for the Play Store buy
// screen. It is only reached through a client a test connected to z2.LocalStore, which completes
// the purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import z2.LocalStore;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalStore.completePurchase(this);
        finish();
    }
}
