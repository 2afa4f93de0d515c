package com.brametor.videodownloader;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.ProcessingActivity;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.DownloadProgress;
import sites.SiteServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The URL tab's page resolvers against the sites' stand-in (stubs/sites/SiteServer.java): a post
 * link's page names its video in its Open Graph tags, and that file goes to DownloadService; an
 * Instagram image post is saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ResolverJobsTest {
    private static File folder;
    private static SiteServer server;

    @BeforeClass
    public static void startSites() throws Exception {
        folder = Files.createTempDirectory("sites").toFile();
        for (String id : new String[]{"1029384756", "CvDance01", "6990011223", "7234567890123456789"}) {
            file(folder, id + "_480.mp4", 512 * 1024);
            file(folder, id + "_720.mp4", 3 * 512 * 1024);
        }
        // An image post: a poster and no video
        file(folder, "CvPhoto02.jpg", 2048);
        server = SiteServer.start(folder);
    }

    @AfterClass
    public static void stopSites() {
        server.stop();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
    }

    @Test
    public void facebookVideoLink() {
        // A link as the app's Facebook Watch browser shows it
        DownloadProgress download = pasteAndDownload("FACEBOOK", "https://m.facebook.com/watch/?v=1029384756");
        assertEquals("https://m.facebook.com/files/1029384756_720.mp4", download.url);
        assertEquals("1029384756.mp4", download.fileTitle);
    }

    @Test
    public void instagramPostLink() {
        DownloadProgress download = pasteAndDownload("INSTAGRAM", "https://www.instagram.com/p/CvDance01/");
        assertEquals("https://www.instagram.com/files/CvDance01_720.mp4", download.url);
        assertEquals("https://www.instagram.com/p/CvDance01/", download.source);
        assertEquals("INSTAGRAM", download.urlType.name());
    }

    @Test
    public void likeeVideoLink() {
        DownloadProgress download = pasteAndDownload("LIKEE", "https://likee.video/@someone/video/6990011223");
        assertEquals("https://likee.video/files/6990011223_720.mp4", download.url);
        assertEquals("6990011223.mp4", download.fileTitle);
    }

    @Test
    public void tiktokVideoLink() {
        DownloadProgress download = pasteAndDownload("TOKTOK", "https://www.tiktok.com/@someone/video/7234567890123456789");
        assertEquals("https://www.tiktok.com/files/7234567890123456789_720.mp4", download.url);
        assertEquals("7234567890123456789.mp4", download.fileTitle);
    }

    @Test
    public void instagramImagePostIsSaved() {
        ProcessingActivity activity = open("INSTAGRAM", "https://www.instagram.com/");
        InstagramFragment browser = (InstagramFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // What the page script hands the bridge for a post whose media link it could not read
        browser.postDetails("", "", "", "", "someone", "https://www.instagram.com/p/CvPhoto02/", "", "", "false", "", "", "");
        assertTrue("the image is saved", waitFor(() -> "Image saved to Gallery".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Pastes link in the URL tab of the site's screen and gives what DownloadService was started with. */
    private static DownloadProgress pasteAndDownload(String urlType, String link) {
        ProcessingActivity activity = open(urlType, "");
        ((ViewPager) activity.findViewById(R.id.processingViewPager)).setCurrentItem(1);
        waitFor(() -> true);
        Fragment urlTab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        ((EditText) urlTab.requireView().findViewById(R.id.etUrl)).setText(link);
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();
        assertTrue("the download service is started", waitFor(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        return started.getParcelableExtra("start_download_command");
    }

    private static ProcessingActivity open(String urlType, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("key_url_type", urlType).putExtra("source_url", page);
        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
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

    private static void file(File folder, String name, long size) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, name), "rw")) {
            file.setLength(size);
        }
    }
}
