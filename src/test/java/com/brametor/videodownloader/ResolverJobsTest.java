package com.brametor.videodownloader;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.ui.ProcessingActivity;
import com.brametor.videodownloader.ui.fragments.InstagramFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.DownloadProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.Screens.idleUntil;

/**
 * The URL tab's page resolvers against the sites' stand-in (stubs/sites/SiteServer.java): a post
 * link's page names its video in its Open Graph tags, and that file goes to DownloadService; an
 * Instagram image post is saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ResolverJobsTest {
    private static SiteStandIn sites;

    @BeforeClass
    public static void startSites() throws Exception {
        // CvPhoto02 is an image post: a poster and no video
        sites = SiteStandIn.serving(512 * 1024, 3 * 512 * 1024,
                new String[]{"1029384756", "CvDance01", "6990011223", "7234567890123456789"}, "CvPhoto02.jpg");
    }

    @AfterClass
    public static void stopSites() {
        sites.stop();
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
        ProcessingActivity activity = Screens.openProcessing("INSTAGRAM", "https://www.instagram.com/");
        InstagramFragment browser = (InstagramFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // What the page script hands the bridge for a post whose media link it could not read
        browser.postDetails("", "", "", "", "someone", "https://www.instagram.com/p/CvPhoto02/", "", "", "false", "", "", "");
        assertTrue("the image is saved", idleUntil(() -> "Image saved to Gallery".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Pastes link in the URL tab of the site's screen and gives what DownloadService was started with. */
    private static DownloadProgress pasteAndDownload(String urlType, String link) {
        ProcessingActivity activity = Screens.openProcessing(urlType, "");
        ((ViewPager) activity.findViewById(R.id.processingViewPager)).setCurrentItem(1);
        idleUntil(() -> true);
        Fragment urlTab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        ((EditText) urlTab.requireView().findViewById(R.id.etUrl)).setText(link);
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();
        return Screens.startedDownload();
    }

}
