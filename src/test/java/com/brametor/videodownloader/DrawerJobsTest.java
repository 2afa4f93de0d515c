/*
 * Drives the main screen's drawer as a user would: setup launches MainActivity with the launcher
 * intent, taps the menu button and draws frames so the drawer has finished opening, then each test
 * taps one drawer item and checks the screen it starts, the tab it shows, the dialog it opens or
 * the setting it reflects. Started screens are read from Robolectric's record of started
 * activities rather than actually launched.
 */
package com.brametor.videodownloader;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.ui.HistoryActivity;
import com.brametor.videodownloader.ui.HowToDownloadNewActivity;
import com.brametor.videodownloader.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.utils.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's drawer as a user works it: the menu button, then the drawer's items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void openDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        main = Screens.mainController(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        activity = main.get();
        drawer = activity.findViewById(R.id.mainDrawer);
        click(R.id.iBtnOpenDrawer);
        // Drawing frames lets DrawerLayout settle, so isDrawerOpen reports the final state rather
        // than one from the middle of the animation.
        Screens.drawFrames(activity);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the class of the next activity the main screen started, or null when it started
     * none; each call takes that record off the queue.
     */
    private Class<?> startedScreen() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : shadowOf(started).getIntentClass();
    }

    @Test
    public void menuButtonOpensDrawer() {
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void historyClosesDrawerAndOpensHistory() {
        click(R.id.btnHistory);
        // The drawer closes with an animation, so frames are drawn before checking that it is
        // shut.
        Screens.drawFrames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(HistoryActivity.class, startedScreen());
    }

    @Test
    public void settingsOpensSettings() {
        click(R.id.btnSettings);
        assertEquals(SettingsActivity.class, startedScreen());
    }

    @Test
    public void wifiSwitchShowsTheSettingTurnedOnInSettings() {
        Switch wifiOnly = activity.findViewById(R.id.sw_wifi);
        assertFalse(wifiOnly.isChecked());
        click(R.id.btnSettings);
        // The main screen is paused and stopped, as when settings covers it, so that the restart
        // and resume afterwards are what bring the switch up to date.
        main.pause().stop();
        // The settings screen is built from the intent the main screen actually sent, then its
        // Wi-Fi button is tapped to turn the setting on.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.btnDownloadOnlyWifi).performClick();
        settings.finish();
        main.restart().start().resume();
        // The same switch view, found before the round trip, now shows the setting on, so the main
        // screen updates it rather than being rebuilt.
        assertTrue(wifiOnly.isChecked());
    }

    @Test
    public void howToDownloadOpensHowTo() {
        click(R.id.btnHowToDownload);
        assertEquals(HowToDownloadNewActivity.class, startedScreen());
    }

    @Test
    public void downloadedShowsDownloadedTab() {
        click(R.id.btnDownloaded);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void languageSaysComingSoon() {
        click(R.id.lay_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Coming Soon!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void upgradeWithoutPurchaseSaysNoPurchaseFoundAndAdsStay() {
        click(R.id.iBtnNoAds);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no purchase on record the upgrade button closes the dialog and shows a toast; the
        // looper is idled so both have happened.
        dialog.findViewById(R.id.btnUpgrade).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("No Purchase found!", ShadowToast.getTextOfLatestToast());
        // Ads stay on: hasNoAds is still false and the no-ads button is still visible.
        assertFalse(AppUtils.hasNoAds(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iBtnNoAds).getVisibility());
    }
}
