/*
 * Runs the trending tab from list to download in one test. A SiteStandIn built from two video ids
 * lives for the whole class. The test opens the main screen, switches to trending and waits for
 * both videos. It taps the first to get the player intent, builds the player from it, picks the
 * second quality in the sheet and reads the download handed to DownloadService.
 */
package com.brametor.videodownloader.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.brametor.videodownloader.SiteStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.DownloadProgress;
import app.model.StringTriple;
import app.ui.TrendingVideoFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.Screens.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trending tab against the sites' stand-in: it lists the trending videos, a row opens the
 * player, and the player's download button gives the quality sheet whose choice goes to
 * DownloadService.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingJobsTest {
    /**
     * Static, so it is started once before and stopped once after all tests in the class.
     */
    private static SiteStandIn sites;

    @BeforeClass
    public static void startSites() throws Exception {
        sites = SiteStandIn.serving(64 * 1024, 64 * 1024, new String[]{"x7tgad0", "x8bcdef"});
    }

    @AfterClass
    public static void stopSites() {
        sites.stop();
    }

    @Test
    public void trendingVideoIsListedPlayedAndDownloaded() {
        // No fresh-database rule is set on this class, so the test clears the database itself.
        Screens.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.action_trending).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = Screens.fragment(main, TrendingVideoFragment.class).requireView().findViewById(R.id.rv_trending_video);
        assertTrue("the trending videos are listed", idleUntil(() ->
                list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        Screens.firstRow(list).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookPlayer.class.getName(), play.getComponent().getClassName());
        // The player gets the tapped video as a StringTriple; its id is the first one served,
        // x7tgad0.
        StringTriple video = (StringTriple) play.getSerializableExtra("SOURCE_TRENDING");
        assertEquals("x7tgad0", video.videoId);

        // Write permission is granted before the player is built, so the download button can go on
        // to the quality sheet.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FacebookPlayer player = Robolectric.buildActivity(FacebookPlayer.class, play).setup().get();
        player.findViewById(R.id.btnDownload).performClick();
        Dialog sheet = Screens.qualitySheet();
        RecyclerView qualities = sheet.findViewById(R.id.recyclerView);
        assertTrue("both qualities are offered", idleUntil(() -> qualities.getChildCount() == 2));
        qualities.getChildAt(1).performClick();
        // Clearing the started services first means startedDownload sees only the service started
        // by the sheet's download button.
        shadowOf(app).clearStartedServices();
        sheet.findViewById(R.id.btnDownload).performClick();

        DownloadProgress download = Screens.startedDownload();
        // The chosen row is the second quality, 720P, and the expected file URL is built from the
        // id x7tgad0 and that quality.
        assertEquals("https://www.dailymotion.com/files/x7tgad0_720.mp4", download.url);
        assertEquals("720P", download.videoQuality);
    }
}
