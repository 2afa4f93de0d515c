/*
 * Runs the URL tab of each site's processing screen against a local site server started once for
 * the class and shared by every test. chooseAndDownload types a link and presses
 * paste-and-download. It then waits for the quality sheet's rows, picks the second row and reads
 * the intent that started DownloadService. Other tests cover a lookup that outlives its screen and
 * a link refused as another site's.
 */
package com.brametor.videodownloader;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.ui.ProcessingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import app.download.dao.TaskRunnable;
import app.media.ActionRunnable;
import app.model.DownloadProgress;
import app.ui.actions.InputUrlFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brametor.videodownloader.Screens.idleUntil;

/**
 * The URL tab's source jobs against the sites' stand-in (stubs/sites/SiteServer.java): a link gives
 * the quality sheet with each size from HEAD, and the chosen quality goes to DownloadService.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {
    private static SiteStandIn sites;

    /**
     * Runs once before all tests. Each id gets 512 * 1024 = 524288 bytes at 480 and 3 * 512 * 1024
     * = 1572864 bytes at 720, and the expected rows' sizes follow from these.
     */
    @BeforeClass
    public static void startSites() throws Exception {
        // <id>_<quality>.mp4, 0.5 MB and 1.5 MB
        sites = SiteStandIn.serving(512 * 1024, 3 * 512 * 1024, new String[]{"x7tgad0", "123456789", "1012345678", "1601234567890123456"});
    }

    @AfterClass
    public static void stopSites() {
        sites.stop();
    }

    @Test
    public void dailymotionLink() {
        // Labels are compared with their case: Dailymotion's rows read 480P and 720P, while the
        // other sites' read 480p and 720p.
        chooseAndDownload("DAILYMOTION", "https://www.dailymotion.com/video/x7tgad0",
                Arrays.asList("480P 0.5 MB", "720P 1.5 MB"), "https://www.dailymotion.com/files/x7tgad0_720.mp4");
    }

    @Test
    public void vimeoLink() {
        // startedDownload consumes each started-service intent, so this second call reads the
        // second download's intent, not the first.
        chooseAndDownload("VIMEO", "https://vimeo.com/123456789",
                Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), "https://player.vimeo.com/files/123456789_720.mp4");
        // A channel's link with a query string, to a video of a ten-digit id
        chooseAndDownload("VIMEO", "https://vimeo.com/channels/staffpicks/1012345678?share=copy",
                Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), "https://player.vimeo.com/files/1012345678_720.mp4");
    }

    @Test
    public void lookupThatEndsAfterTheUserLeftDoesNotCrash() throws Exception {
        ActivityController<ProcessingActivity> screen = Screens.processing("VIMEO", "");
        ((ViewPager) screen.get().findViewById(R.id.processingViewPager)).setCurrentItem(1);
        // idleUntil with a condition that already holds runs one 10 ms step, enough for the pager
        // to attach the tab at position 1.
        idleUntil(() -> true);
        // The pager's adapter tags its page fragments "android:switcher:<pager id>:<position>", so
        // position 1 is the URL tab.
        InputUrlFragment urlTab = (InputUrlFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        // The screen is destroyed before the lookups run, so they finish with a fragment whose
        // activity is gone. thrownBy gives null when the lookup's thread threw nothing.
        screen.pause().stop().destroy();
        // The lookups the URL tab starts for a Vimeo and a Dailymotion link
        assertNull(Screens.thrownBy(new TaskRunnable("123456789", urlTab)));
        assertNull(Screens.thrownBy(new ActionRunnable("x7tgad0", urlTab)));
    }

    @Test
    public void genericLinkThroughApi() {
        // The expected file is on the API host rather than the post's own site.
        chooseAndDownload("TWITTER", "https://twitter.com/someone/status/1601234567890123456",
                Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), "https://api.videodownloader.test/files/1601234567890123456_720.mp4");
    }

    @Test
    public void linkOfAnotherSiteIsRefusedAndTheClipboardsLinkIsPasted() {
        ProcessingActivity activity = Screens.openProcessing("VIMEO", "");
        ((ViewPager) activity.findViewById(R.id.processingViewPager)).setCurrentItem(1);
        idleUntil(() -> true);
        Fragment urlTab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        EditText field = urlTab.requireView().findViewById(R.id.etUrl);
        field.setText("https://www.dailymotion.com/video/x7tgad0");
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();
        idleUntil(() -> true);
        // A Dailymotion link in the Vimeo screen gets an error on the field and starts no service;
        // peek leaves the started-service queue as it is.
        assertEquals("invalid url", String.valueOf(field.getError()));
        Application app = RuntimeEnvironment.getApplication();
        assertNull("nothing is started", shadowOf(app).peekNextStartedService());

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://vimeo.com/123456789"));
        // The field still holds the refused link. This click replaces it with the clipboard's
        // link, as the next line checks, and looks that link up.
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();
        assertEquals("https://vimeo.com/123456789", field.getText().toString());
        RecyclerView list = Screens.qualitySheet().findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> Screens.qualityRows(list).size() == 2));
    }

    /** Pastes link in the URL tab of the site's screen, checks the sheet's rows, downloads the 720 one. */
    private static void chooseAndDownload(String urlType, String link, List<String> rows, String fileUrl) {
        ProcessingActivity activity = Screens.openProcessing(urlType, "");
        ViewPager pager = activity.findViewById(R.id.processingViewPager);
        pager.setCurrentItem(1);
        idleUntil(() -> true);
        Fragment urlTab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.processingViewPager + ":1");
        assertNotNull(urlTab);
        ((EditText) urlTab.requireView().findViewById(R.id.etUrl)).setText(link);
        urlTab.requireView().findViewById(R.id.btnPastAndDownload).performClick();

        Dialog sheet = Screens.qualitySheet();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // The wait's result is ignored; if the rows never match within 20 s, the assert after it
        // fails and shows both lists.
        idleUntil(() -> Screens.qualityRows(list).equals(rows));
        assertEquals(rows, Screens.qualityRows(list));

        // The second row is the 720 one in every expected list here.
        list.getChildAt(1).performClick();
        idleUntil(() -> true);
        sheet.findViewById(R.id.btnDownload).performClick();
        DownloadProgress download = Screens.startedDownload();
        assertEquals(fileUrl, download.url);
        // The quality is the row label's first word; for example, "720p 1.5 MB" gives "720p".
        assertEquals(rows.get(1).split(" ")[0], download.videoQuality);
    }

}
