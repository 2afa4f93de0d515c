/*
 * Checks the ads an unpaid app shows on the main screen: the start interstitial with its loading
 * dialog and a banner, one more interstitial on the first visit to the downloaded tab but none on
 * a return visit, and a native ad on the home tab. Each test starts from a fresh database and a
 * zeroed AppUtils.interstitialCount, a static counter that would otherwise carry over between
 * tests run in one process.
 */
package com.brametor.videodownloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.utils.AppUtils;

import com.google.android.gms.ads.nativead.NativeAdView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ads while the app is unpaid: the start interstitial, the banner, and the interstitial limit. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    @Before
    public void freshProcess() {
        Screens.freshDatabase();
        // A new process has shown no interstitial yet.
        AppUtils.interstitialCount = 0;
    }

    @After
    public void closeDatabase() {
        Screens.freshDatabase();
    }

    /**
     * Clicks a bottom-navigation item and idles the main looper, so the tab change and anything it
     * posts have run before the caller asserts.
     */
    private static void openTab(MainActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsInterstitialAndBannerAndDownloadedTabShowsAtMostOneMore() {
        MainActivity activity = Screens.startMain();
        AlertDialog startLoading = activity.getLoadingDialog();
        assertNotNull(startLoading);
        assertFalse(startLoading.isShowing());
        ViewGroup container = activity.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView banner = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", banner.getText().toString());

        openTab(activity, R.id.action_downloaded);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        AlertDialog downloadedLoading = activity.getLoadingDialog();
        // A new dialog object means the downloaded tab began its own interstitial load rather than
        // reusing the one from start.
        assertNotSame(startLoading, downloadedLoading);
        assertFalse(downloadedLoading.isShowing());

        openTab(activity, R.id.action_home);
        openTab(activity, R.id.action_downloaded);
        assertSame(downloadedLoading, activity.getLoadingDialog());
        // Trace of the counter: start makes it 1, the first downloaded visit makes it 2, and the
        // return visit leaves both the dialog and the count unchanged.
        assertEquals(2, AppUtils.interstitialCount);
    }

    @Test
    public void homeShowsTheNativeAd() {
        View slot = Screens.startMain().findViewById(R.id.rootViewAd);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(((ViewGroup) slot).getChildAt(((ViewGroup) slot).getChildCount() - 1) instanceof NativeAdView);
    }
}
