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
import com.brametor.videodownloader.SiteStandIn;
import com.brametor.videodownloader.ui.ProcessingActivity;
import com.brametor.videodownloader.ui.fragments.DailyMotionFragment;
import com.brametor.videodownloader.ui.fragments.FacebookFragment;
import com.brametor.videodownloader.ui.fragments.LikeeFragment;
import com.brametor.videodownloader.ui.fragments.VimeoFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import app.download.dao.MediaTaskRunnable;
import app.download.dao.TaskRunnable;
import app.download.ui.DownloadQualityAdapter;
import app.model.DownloadProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.Screens.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The site browsers: on a video page the Download button shows, a tap reads the video's qualities
 * from the site (stubs/sites/SiteServer.java) into the quality sheet; the sheet renames them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    private static SiteStandIn sites;

    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    @BeforeClass
    public static void startSites() throws Exception {
        // The sheets expect 0.5 MB and 1.5 MB, which match 512 × 1024 and 3 × 512 × 1024 bytes in
        // units of 1024 × 1024; the two ids are the video ids the tests visit.
        sites = SiteStandIn.serving(512 * 1024, 3 * 512 * 1024, new String[]{"x7tgad0", "123456789"});
    }

    @AfterClass
    public static void stopSites() {
        sites.stop();
    }

    @Test
    public void dailymotionVideoPageOffersItsQualities() {
        // Dailymotion is reported through onProgressChanged (false), while Vimeo below is reported
        // through doUpdateVisitedHistory (true).
        Dialog sheet = tapDownloadOn("DAILYMOTION", "https://www.dailymotion.com", "https://www.dailymotion.com/video/x7tgad0", false);
        assertEquals(Arrays.asList("480P 0.5 MB", "720P 1.5 MB"), rows(sheet));
        assertEquals("x7tgad0.mp4", ((TextView) sheet.findViewById(R.id.tvVideoTitle)).getText().toString());
    }

    @Test
    public void vimeoVideoPageOffersItsQualities() {
        Dialog sheet = tapDownloadOn("VIMEO", "https://vimeo.com/watch", "https://vimeo.com/123456789", true);
        assertEquals(Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), rows(sheet));
        // The same video in a channel, through a link with a query string
        sheet = tapDownloadOn("VIMEO", "https://vimeo.com/watch", "https://vimeo.com/channels/staffpicks/123456789?share=copy", true);
        // The channel link with a query string must resolve to the same id and so give the same
        // two rows.
        assertEquals(Arrays.asList("480p 0.5 MB", "720p 1.5 MB"), rows(sheet));
    }

    @Test
    public void lookupThatEndsAfterTheUserLeftDoesNotCrash() throws Exception {
        ActivityController<ProcessingActivity> vimeo = Screens.processing("VIMEO", "https://vimeo.com/123456789");
        VimeoFragment vimeoBrowser = (VimeoFragment) vimeo.get().getSupportFragmentManager().getFragments().get(0);
        ActivityController<ProcessingActivity> dailymotion = Screens.processing("DAILYMOTION", "https://www.dailymotion.com/video/x7tgad0");
        DailyMotionFragment dailymotionBrowser = (DailyMotionFragment) dailymotion.get().getSupportFragmentManager().getFragments().get(0);
        // Both activities are destroyed first, so the lookups below finish on fragments whose
        // screens are gone; thrownBy returning null means run() threw nothing.
        vimeo.pause().stop().destroy();
        dailymotion.pause().stop().destroy();
        // The lookups the Download button starts on each browser
        assertNull(Screens.thrownBy(new TaskRunnable("123456789", vimeoBrowser)));
        assertNull(Screens.thrownBy(new MediaTaskRunnable("x7tgad0", dailymotionBrowser)));
    }

    @Test
    public void likeeVideoPageDownloadsItsVideo() throws Exception {
        String post = "https://likee.video/@someone/video/123456789";
        ProcessingActivity activity = Screens.openProcessing("LIKEE", post);
        LikeeFragment likee = (LikeeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View fab = likee.requireView().findViewById(R.id.btnDownload);
        // What the page script hands the bridge once the page has loaded
        likee.getHTMLData("<html><head></head><body>trending</body></html>");
        idleUntil(() -> true);
        assertNotEquals(View.VISIBLE, fab.getVisibility());
        likee.getHTMLData(page(post));
        idleUntil(() -> true);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        // One video: no sheet, it goes to the download service at once.
        DownloadProgress download = Screens.startedDownload();
        assertEquals("https://likee.video/files/123456789_720.mp4", download.url);
        assertEquals(post, download.source);
        assertEquals("LIKEE", download.urlType.name());
    }

    @Test
    public void tiktokVideoPageDownloadsItsVideo() throws Exception {
        String post = "https://www.tiktok.com/@someone/video/123456789";
        ProcessingActivity activity = Screens.openProcessing("TOKTOK", post);
        // The TOKTOK type also opens a LikeeFragment, so its page goes through the same
        // getHTMLData bridge.
        LikeeFragment tiktok = (LikeeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        tiktok.getHTMLData(page(post));
        idleUntil(() -> true);
        View fab = tiktok.requireView().findViewById(R.id.btnDownload);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        assertEquals("https://www.tiktok.com/files/123456789_720.mp4", Screens.startedDownload().url);
    }

    @Test
    public void facebookPageGetsBothScriptsAndItsVideoOpensThePlayer() throws Exception {
        ProcessingActivity activity = Screens.openProcessing("FACEBOOK", "https://m.facebook.com/watch/");
        FacebookFragment facebook = (FacebookFragment) activity.getSupportFragmentManager().getFragments().get(0);
        WebView browser = facebook.requireView().findViewById(R.id.webBrowser);
        // Robolectric's WebView keeps only the last URL it was given, so the page records each one
        List<String> given = new ArrayList<>();
        // Each loadUrl call is recorded in order, so the test can check both injected scripts and
        // the order they came in.
        WebView page = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                given.add(url);
            }
        };
        // Reporting a feed.js resource load must make the fragment load facebook_script_1 and then
        // facebook_script_2 from remote_config.properties.
        shadowOf(browser).getWebViewClient().onLoadResource(page, "https://m.facebook.com/static/feed.js");
        Properties remote = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("remote_config.properties")) {
            remote.load(in);
        }
        assertEquals(Arrays.asList(remote.getProperty("facebook_script_1"), remote.getProperty("facebook_script_2")), given);
        assertTrue(given.get(0).startsWith("javascript:") && given.get(1).startsWith("javascript:"));

        // A video URL handed to the bridge opens FacebookPlayer with that URL rather than starting
        // a download.
        facebook.getData("https://m.facebook.com/files/123456789_720.mp4");
        idleUntil(() -> true);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("https://m.facebook.com/files/123456789_720.mp4", player.getStringExtra("source_url"));
    }

    @Test
    public void renameNamesEveryQuality() {
        Dialog sheet = tapDownloadOn("DAILYMOTION", "https://www.dailymotion.com", "https://www.dailymotion.com/video/x7tgad0", false);
        // The adapter's list is kept before renaming so that its fileTitle values can be checked
        // after the rename.
        List<DownloadProgress> qualities =
                ((DownloadQualityAdapter) ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter()).qualities;
        sheet.findViewById(R.id.btnRename).performClick();
        idleUntil(() -> true);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextInputLayout name = rename.findViewById(R.id.etName);
        assertEquals("x7tgad0.mp4", name.getEditText().getText().toString());
        // An empty name sets the error "input name" and keeps the dialog open, so no quality is
        // renamed.
        name.getEditText().setText("");
        rename.findViewById(R.id.btnOKEditName).performClick();
        assertEquals("input name", String.valueOf(name.getError()));
        assertTrue(rename.isShowing());

        name.getEditText().setText("trip");
        rename.findViewById(R.id.btnOKEditName).performClick();
        idleUntil(() -> true);
        assertTrue(!rename.isShowing());
        assertEquals("trip", ((TextView) sheet.findViewById(R.id.tvVideoTitle)).getText().toString());
        // Each title is the new name, an underscore, the quality label and .mp4: "trip" with 480P
        // gives "trip_480P.mp4".
        assertEquals("trip_480P.mp4", qualities.get(0).fileTitle);
        assertEquals("trip_720P.mp4", qualities.get(1).fileTitle);
    }

    /**
     * Opens the site's browser on its home page, follows a link to a video page (reported through
     * the fragment's WebViewClient or, once loaded, its WebChromeClient) and taps Download.
     */
    private static Dialog tapDownloadOn(String urlType, String home, String video, boolean reportVisit) {
        ProcessingActivity activity = Screens.openProcessing(urlType, home);
        Fragment browserTab = activity.getSupportFragmentManager().getFragments().get(0);
        WebView browser = browserTab.requireView().findViewById(R.id.webBrowser);
        View fab = browserTab.requireView().findViewById(R.id.btnDownload);
        loaded(browser, reportVisit);
        assertNotEquals("no button on " + home, View.VISIBLE, fab.getVisibility());
        // Robolectric's WebView only records the URL, so loaded() must report the visit before the
        // button can change.
        browser.loadUrl(video);
        loaded(browser, reportVisit);
        assertEquals("the button on " + video, View.VISIBLE, fab.getVisibility());
        fab.performClick();
        return Screens.qualitySheet();
    }

    /** The post's page as the site (the stand-in) serves it. */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void loaded(WebView browser, boolean reportVisit) {
        if (reportVisit) {
            // browser.getUrl() is the last URL given to loadUrl, so the visit reported is the page
            // just opened.
            shadowOf(browser).getWebViewClient().doUpdateVisitedHistory(browser, browser.getUrl(), false);
        } else {
            // Progress 100 tells the WebChromeClient that the page has finished loading.
            shadowOf(browser).getWebChromeClient().onProgressChanged(browser, 100);
        }
        idleUntil(() -> true);
    }

    /** The sheet's rows as "quality size", once every size has come from HEAD. */
    private static List<String> rows(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // Sizes arrive from HEAD requests after the rows are drawn, so the test waits until the
        // list is non-empty and every row ends in " MB".
        idleUntil(() -> {
            List<String> shown = Screens.qualityRows(list);
            return !shown.isEmpty() && shown.stream().allMatch(row -> row.endsWith(" MB"));
        });
        return Screens.qualityRows(list);
    }

}
