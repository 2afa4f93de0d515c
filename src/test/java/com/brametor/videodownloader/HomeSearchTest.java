/*
 * Checks how the home tab sends a link to ProcessingActivity: typed and submitted with the search
 * button or the Enter key, chosen through a site shortcut, or shared into the app at launch or
 * while it runs. Each case reads the next started activity and checks its class and its
 * key_url_type and source_url extras; an unsupported link must start nothing and set an error on
 * the search field instead.
 */
package com.brametor.videodownloader;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brametor.videodownloader.ui.ProcessingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import source.SourceType;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: a link typed, pasted or shared, and the site shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private MainActivity activity;

    private EditText searchBox() {
        return activity.findViewById(R.id.searchView);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * key_url_type carries the SourceType constant's name, such as VIMEO for a vimeo.com link, and
     * source_url carries the link as given.
     */
    private void assertProcessing(Intent intent, String type, String url) {
        assertEquals(ProcessingActivity.class, shadowOf(intent).getIntentClass());
        assertEquals(type, intent.getStringExtra("key_url_type"));
        assertEquals(url, intent.getStringExtra("source_url"));
    }

    @Test
    public void typedLinkAndSearchButtonOpensProcessing() {
        activity = Screens.startMain();
        searchBox().setText("https://vimeo.com/123456789");
        activity.findViewById(R.id.btnSearch).performClick();
        Intent intent = started();
        assertProcessing(intent, "VIMEO", "https://vimeo.com/123456789");
        // key_wait is read with a default of true, so false here proves a typed link is sent with
        // key_wait set to false; the field is cleared after submitting.
        assertFalse(intent.getBooleanExtra("key_wait", true));
        assertEquals("", searchBox().getText().toString());
    }

    @Test
    public void pastedLinkAndEnterKeyOpensProcessing() {
        activity = Screens.startMain();
        searchBox().setText("https://www.dailymotion.com/video/x8abc");
        // Keys other than Enter type into the field.
        searchBox().setSelection(searchBox().length());
        searchBox().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
        assertEquals("https://www.dailymotion.com/video/x8abcd", searchBox().getText().toString());
        searchBox().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The submitted link includes the typed d, so Enter submits the field's current text.
        assertProcessing(started(), "DAILYMOTION", "https://www.dailymotion.com/video/x8abcd");
    }

    @Test
    public void unsupportedLinkShowsError() {
        activity = Screens.startMain();
        searchBox().setText("https://example.org/clip");
        activity.findViewById(R.id.btnSearch).performClick();
        // example.org matches no supported site, so nothing is started and the field shows the
        // invalid_url text as its error.
        assertNull(started());
        assertEquals(activity.getString(R.string.invalid_url), searchBox().getError().toString());
    }

    @Test
    public void eachSiteShortcutOpensItsProcessingScreen() {
        activity = Screens.startMain();
        int[] shortcuts = {R.id.btnFaceBook, R.id.btnInstagram, R.id.btnFbWatch, R.id.btnTwitter,
                R.id.btnTikTok, R.id.btnVimeo, R.id.btnDailymotion, R.id.btnlikee};
        // Each shortcut's intent is taken off the queue before the next click, so every click is
        // checked against its own intent.
        for (int shortcut : shortcuts) {
            activity.findViewById(shortcut).performClick();
            Intent intent = started();
            assertEquals(ProcessingActivity.class, shadowOf(intent).getIntentClass());
            // ProcessingActivity reads the type as a SourceType name and needs a start page.
            SourceType.valueOf(intent.getStringExtra("key_url_type"));
            assertTrue(intent.getStringExtra("source_url").startsWith("https://"));
        }
    }

    @Test
    public void sharedLinkIsFilledInAndSubmitted() {
        ActivityController<MainActivity> main = Screens.mainController(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://likee.video/@someone/video/7001"));
        activity = main.get();
        shadowOf(getMainLooper()).idle();
        Intent intent = started();
        assertProcessing(intent, "LIKEE", "https://likee.video/@someone/video/7001");
        // A shared link is sent with key_wait true, the opposite of a typed one.
        assertTrue(intent.getBooleanExtra("key_wait", false));

        // The screen is made again (the device is turned): the link is not sent again.
        main.recreate();
        activity = main.get();
        shadowOf(getMainLooper()).idle();
        assertTrue(searchBox().isShown());
        // Recreation must not submit the shared link a second time, so no new activity start is
        // recorded while the search box is shown.
        assertNull(started());
    }

    @Test
    public void linkSharedWhileAppIsOpenIsSubmitted() {
        ActivityController<MainActivity> main = Screens.mainController(new Intent(Intent.ACTION_MAIN));
        activity = main.get();
        // The share arrives as a new intent to the screen already running, which submits it and
        // stays on the home tab with the search box shown.
        Screens.deliverNewIntent(main, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/abc/"));
        assertProcessing(started(), "INSTAGRAM", "https://www.instagram.com/p/abc/");
        assertTrue(searchBox().isShown());
    }
}
