package com.brametor.videodownloader;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.ProcessingActivity;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.DownloadProgress;
import sites.SiteServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The URL tab's source jobs against the sites' stand-in (stubs/sites/SiteServer.java): a link gives
 * the quality sheet with each size from HEAD, and the chosen quality goes to DownloadService.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {
    private static File folder;
    private static SiteServer server;

    @BeforeClass
    public static void startSites() throws Exception {
        folder = Files.createTempDirectory("sites").toFile();
        // <id>_<quality>.mp4, 0.5 MB and 1.5 MB
        for (String id : new String[]{"x7tgad0", "123456789", "1601234567890123456"}) {
            video(folder, id + "_480.mp4", 512 * 1024);
            video(folder, id + "_720.mp4", 3 * 512 * 1024);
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
    public void dailymotionLink() {
        chooseAndDownload("DAILYMOTION", "https://www.dailymotion.com/video/x7tgad0",
                Arrays.asList("480P 0.5 MB", "720P 1.5 MB"), "https://www.dailymotion.com/files/x7tgad0_720.mp4");
    }

    @Test
    public void vimeoLink() {
        chooseAndDownload("VIMEO", "https://vimeo.com/123456789",
                Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), "https://player.vimeo.com/files/123456789_720.mp4");
    }

    @Test
    public void genericLinkThroughApi() {
        chooseAndDownload("TWITTER", "https://twitter.com/someone/status/1601234567890123456",
                Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), "https://api.videodownloader.test/files/1601234567890123456_720.mp4");
    }

    /** Pastes link in the URL tab of the site's screen, checks the sheet's rows, downloads the 720 one. */
    private static void chooseAndDownload(String urlType, String link, List<String> rows, String fileUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("key_url_type", urlType).putExtra("source_url", "");
        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.processingViewPager);
        pager.setCurrentItem(1);
        waitFor(() -> true);
        Fragment urlTab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        assertNotNull(urlTab);
        ((EditText) urlTab.requireView().findViewById(R.id.etUrl)).setText(link);
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();

        assertTrue("the quality sheet shows", waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                shown.add(((TextView) row.findViewById(R.id.tvVideoQuality)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tvVideoSize)).getText());
            }
            return shown.equals(rows);
        });
        assertEquals(rows, shown);

        list.getChildAt(1).performClick();
        waitFor(() -> true);
        sheet.findViewById(R.id.btnDownload).performClick();
        waitFor(() -> true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the download service is started", started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadProgress download = started.getParcelableExtra("start_download_command");
        assertEquals(fileUrl, download.url);
        assertEquals(rows.get(1).split(" ")[0], download.videoQuality);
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

    private static void video(File folder, String name, long size) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, name), "rw")) {
            file.setLength(size);
        }
    }
}
