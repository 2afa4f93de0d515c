package com.brametor.videodownloader.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.fragments.LikeeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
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

import app.download.ui.DownloadQualityAdapter;
import app.model.DownloadProgress;
import sites.SiteServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The site browsers: on a video page the Download button shows, a tap reads the video's qualities
 * from the site (stubs/sites/SiteServer.java) into the quality sheet; the sheet renames them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    private static File folder;
    private static SiteServer server;

    @BeforeClass
    public static void startSites() throws Exception {
        folder = Files.createTempDirectory("sites").toFile();
        for (String id : new String[]{"x7tgad0", "123456789"}) {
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

    @Before
    @After
    public void freshDatabase() {
        Screens.freshDatabase();
    }

    @Test
    public void dailymotionVideoPageOffersItsQualities() {
        Dialog sheet = tapDownloadOn("DAILYMOTION", "https://www.dailymotion.com", "https://www.dailymotion.com/video/x7tgad0", false);
        assertEquals(Arrays.asList("480P 0.5 MB", "720P 1.5 MB"), rows(sheet));
        assertEquals("x7tgad0.mp4", ((TextView) sheet.findViewById(R.id.tvVideoTitle)).getText().toString());
    }

    @Test
    public void vimeoVideoPageOffersItsQualities() {
        Dialog sheet = tapDownloadOn("VIMEO", "https://vimeo.com/watch", "https://vimeo.com/123456789", true);
        assertEquals(Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), rows(sheet));
    }

    @Test
    public void likeeVideoPageDownloadsItsVideo() {
        ProcessingActivity activity = open("LIKEE", "https://likee.video/@someone/video/7001");
        LikeeFragment likee = (LikeeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View fab = likee.requireView().findViewById(R.id.btnDownload);
        // What the page script hands the bridge once the page has loaded
        likee.getHTMLData("<html><head></head><body>trending</body></html>");
        waitFor(() -> true);
        assertNotEquals(View.VISIBLE, fab.getVisibility());
        likee.getHTMLData("<html><head><script type=\"application/ld+json\" id=\"videoObject\">"
                + "{\"@type\":\"VideoObject\",\"name\":\"A dance\",\"contentUrl\":\"https://video.like.video/files/7001.mp4\","
                + "\"thumbnailUrl\":[\"https://img.like.video/7001.jpg\"]}</script></head><body></body></html>");
        waitFor(() -> true);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        // One video: no sheet, it goes to the download service at once.
        assertTrue("the download service is started", waitFor(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadProgress download = started.getParcelableExtra("start_download_command");
        assertEquals("https://video.like.video/files/7001.mp4", download.url);
        assertEquals("https://likee.video/@someone/video/7001", download.source);
        assertEquals("LIKEE", download.urlType.name());
        assertEquals("https://img.like.video/7001.jpg", download.fileThumbnail);
    }

    @Test
    public void renameNamesEveryQuality() {
        Dialog sheet = tapDownloadOn("DAILYMOTION", "https://www.dailymotion.com", "https://www.dailymotion.com/video/x7tgad0", false);
        List<DownloadProgress> qualities =
                ((DownloadQualityAdapter) ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter()).qualities;
        sheet.findViewById(R.id.btnRename).performClick();
        waitFor(() -> true);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextInputLayout name = rename.findViewById(R.id.etName);
        assertEquals("x7tgad0.mp4", name.getEditText().getText().toString());
        name.getEditText().setText("");
        rename.findViewById(R.id.btnOKEditName).performClick();
        assertEquals("input name", String.valueOf(name.getError()));
        assertTrue(rename.isShowing());

        name.getEditText().setText("trip");
        rename.findViewById(R.id.btnOKEditName).performClick();
        waitFor(() -> true);
        assertTrue(!rename.isShowing());
        assertEquals("trip", ((TextView) sheet.findViewById(R.id.tvVideoTitle)).getText().toString());
        assertEquals("trip_480P.mp4", qualities.get(0).fileTitle);
        assertEquals("trip_720P.mp4", qualities.get(1).fileTitle);
    }

    private static ProcessingActivity open(String urlType, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("key_url_type", urlType).putExtra("source_url", page);
        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /**
     * Opens the site's browser on its home page, follows a link to a video page (reported through
     * the fragment's WebViewClient or, once loaded, its WebChromeClient) and taps Download.
     */
    private static Dialog tapDownloadOn(String urlType, String home, String video, boolean reportVisit) {
        ProcessingActivity activity = open(urlType, home);
        Fragment browserTab = activity.getSupportFragmentManager().getFragments().get(0);
        WebView browser = browserTab.requireView().findViewById(R.id.webBrowser);
        View fab = browserTab.requireView().findViewById(R.id.btnDownload);
        loaded(browser, reportVisit);
        assertNotEquals("no button on " + home, View.VISIBLE, fab.getVisibility());
        browser.loadUrl(video);
        loaded(browser, reportVisit);
        assertEquals("the button on " + video, View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertTrue("the quality sheet shows", waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        return ShadowDialog.getLatestDialog();
    }

    private static void loaded(WebView browser, boolean reportVisit) {
        if (reportVisit) {
            shadowOf(browser).getWebViewClient().doUpdateVisitedHistory(browser, browser.getUrl(), false);
        } else {
            shadowOf(browser).getWebChromeClient().onProgressChanged(browser, 100);
        }
        waitFor(() -> true);
    }

    /** The sheet's rows as "quality size", once every size has come from HEAD. */
    private static List<String> rows(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                shown.add(((TextView) row.findViewById(R.id.tvVideoQuality)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tvVideoSize)).getText());
            }
            return !shown.isEmpty() && shown.stream().allMatch(row -> row.endsWith(" MB"));
        });
        return shown;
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
