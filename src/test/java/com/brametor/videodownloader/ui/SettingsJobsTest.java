/*
 * Checks three rows of the settings screen, each tapped through click, which idles the main looper
 * so the row's handler and any dialog have run. The Wi-Fi row's switch must persist to a new
 * activity and feed ActivityHelper.shouldShowRewardedAd. The clear-history row must ask before
 * emptying the view model's list, and the path row must show the download folder.
 */
package com.brametor.videodownloader.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.helpers.ActivityHelper;
import app.model.History;
import source.SourceType;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: Wi-Fi-only downloads, clearing the history, the download folder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private SettingsActivity settings;

    @Before
    public void openSettings() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void wifiOnlyRowFlipsTheSettingDownloadsCheck() {
        click(R.id.btnDownloadOnlyWifi);
        assertTrue(((SwitchCompat) settings.findViewById(R.id.btnSwitch)).isChecked());
        // Turning Wi-Fi-only on makes shouldShowRewardedAd true; turning it off again below makes
        // it false.
        assertTrue("a download now asks first", ActivityHelper.shouldShowRewardedAd(settings));
        // A second activity reads the stored setting, so a checked switch there shows the change
        // was saved, not just drawn.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.btnSwitch)).isChecked());

        click(R.id.btnDownloadOnlyWifi);
        assertFalse(((SwitchCompat) settings.findViewById(R.id.btnSwitch)).isChecked());
        assertFalse(ActivityHelper.shouldShowRewardedAd(settings));
    }

    @Test
    public void clearHistoryAsksThenClears() throws Exception {
        settings.viewModel.insert(new History(0, "Page", "https://vimeo.com/123456789", SourceType.VIMEO));
        LiveData<List<History>> history = settings.viewModel.getDownloads();
        // LiveData keeps its value current only while observed, so an empty observer keeps the
        // list updating for the polls below.
        history.observeForever(list -> { });
        Screens.waitFor("a visited page", () -> history.getValue() != null && history.getValue().size() == 1);

        click(R.id.btnClearHistory);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.do_you_want),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // Only the positive answer clears; the wait below fails if the dialog left the list as it
        // was.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor("history cleared", () -> history.getValue().isEmpty());
    }

    @Test
    public void downloadPathShowsTheFolder() {
        click(R.id.btnDownloadPath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected text is String.valueOf the app's external Downloads folder, so a null
        // folder would read as the word null.
        assertEquals(String.valueOf(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
