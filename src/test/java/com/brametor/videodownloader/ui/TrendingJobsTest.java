package com.brametor.videodownloader.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.brametor.videodownloader.downloader.DownloadService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.DownloadProgress;
import app.model.StringTriple;
import app.ui.TrendingVideoFragment;
import sites.SiteServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trending tab against the sites' stand-in: it lists the trending videos, a row opens the
 * player, and the player's download button gives the quality sheet whose choice goes to
 * DownloadService.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingJobsTest {
    private static File folder;
    private static SiteServer server;

    @BeforeClass
    public static void startSites() throws Exception {
        folder = Files.createTempDirectory("trending").toFile();
        for (String id : new String[]{"x7tgad0", "x8bcdef"}) {
            for (String quality : new String[]{"480", "720"}) {
                try (RandomAccessFile file = new RandomAccessFile(new File(folder, id + "_" + quality + ".mp4"), "rw")) {
                    file.setLength(64 * 1024);
                }
            }
        }
        server = SiteServer.start(folder);
    }

    @AfterClass
    public static void stopSites() {
        server.stop();
        for (File video : folder.listFiles()) {
            video.delete();
        }
        folder.delete();
    }

    @Test
    public void trendingVideoIsListedPlayedAndDownloaded() {
        Screens.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.action_trending).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = trendingFragment(main).requireView().findViewById(R.id.rv_trending_video);
        assertTrue("the trending videos are listed", waitFor(() ->
                list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookPlayer.class.getName(), play.getComponent().getClassName());
        StringTriple video = (StringTriple) play.getSerializableExtra("SOURCE_TRENDING");
        assertEquals("x7tgad0", video.first);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FacebookPlayer player = Robolectric.buildActivity(FacebookPlayer.class, play).setup().get();
        player.findViewById(R.id.btnDownload).performClick();
        assertTrue("the quality sheet shows", waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView qualities = sheet.findViewById(R.id.recyclerView);
        assertTrue("both qualities are offered", waitFor(() -> qualities.getChildCount() == 2));
        qualities.getChildAt(1).performClick();
        shadowOf(app).clearStartedServices();
        sheet.findViewById(R.id.btnDownload).performClick();
        waitFor(() -> true);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the download service is started", started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadProgress download = started.getParcelableExtra("start_download_command");
        assertEquals("https://www.dailymotion.com/files/x7tgad0_720.mp4", download.url);
        assertEquals("720P", download.videoQuality);
    }

    private static TrendingVideoFragment trendingFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrendingVideoFragment) {
                return (TrendingVideoFragment) fragment;
            }
        }
        throw new AssertionError("no trending tab");
    }

    /** Runs the main looper until done holds (the sites answer on other threads), for at most 20 s. */
    private static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }
}
