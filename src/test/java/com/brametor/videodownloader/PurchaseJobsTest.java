/*
 * Buys remove-ads through the screens and checks the result. The home page first requests a native
 * ad, and the Upgrade button starts the billing flow, whose proxy activity is run by hand. Once
 * MainActivity recreates itself, the test checks the no-ads flag, the toast, the ad views and the
 * new home page's ad request.
 */
package com.brametor.videodownloader;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ads.monetization.NativeAdLoader;
import app.ui.MainFragment;
import app.utils.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The remove-ads purchase as a user makes it, with the test's own store connected. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    /**
     * Closes and clears the shared database and the view-model factory before and after each test,
     * so nothing written here reaches another test.
     */
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    /** MainFragment sets its native ad listener only when it sends a native ad request. */
    private static Object nativeAdListener(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return ((NativeAdLoader) ReflectionHelpers.getField(fragment, "adsManager")).listener;
            }
        }
        // Failing here keeps a missing home page from reading as a null listener, which would pass
        // the no-ads check at the end.
        throw new AssertionError("no home page");
    }

    @Test
    public void upgradeBuysRemoveAdsAndTheRestartedScreenHasNoAds() throws Exception {
        ActivityController<MainActivity> main = Screens.mainController(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = main.get();
        // A non-null listener proves ads were requested before the purchase, so the null check at
        // the end shows a real change.
        assertNotNull(nativeAdListener(activity));
        z2.b_2.connectTestStore();
        // The Upgrade click needs these details; waitFor idles the main looper in 10 ms steps and
        // fails after 10 s.
        Screens.waitFor("the removeads details", () -> activity.appHelper.skuDetails != null);

        activity.findViewById(R.id.iBtnNoAds).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpgrade).performClick();
        shadowOf(getMainLooper()).idle();
        // The buy screen the billing flow asked for, started as the system would start it.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
        // setup runs create, start and resume, so the proxy activity carries out the purchase as
        // if the system had launched it.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();

        // The controller holds a new instance once MainActivity recreates itself, so comparing
        // references detects the restart.
        Screens.waitFor("the restarted main screen", () -> main.get() != activity);
        assertEquals(true, AppUtils.hasNoAds(activity));
        assertEquals("Thank you! Ads are removed.", ShadowToast.getTextOfLatestToast());
        MainActivity restarted = main.get();
        assertEquals(View.GONE, restarted.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.iBtnNoAds).getVisibility());
        assertNull(nativeAdListener(restarted));
    }
}
