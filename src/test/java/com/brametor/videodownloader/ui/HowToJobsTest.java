/*
 * Drives the how-to pager through its buttons and checks where each tap lands. Every tap goes
 * through click, which idles the main looper so the page change and button text are applied before
 * the asserts. The pager starts on page 0 and ends on page 4, where the next button becomes "get
 * started" and hands back to the main screen.
 */
package com.brametor.videodownloader.ui;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The how-to pages: next, skip, and "get started" on the last page. */
@RunWith(RobolectricTestRunner.class)
public class HowToJobsTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private HowToDownloadNewActivity howTo;
    private ViewPager pages;

    @Before
    public void open() {
        howTo = Robolectric.buildActivity(HowToDownloadNewActivity.class).setup().get();
        pages = howTo.findViewById(R.id.screen_viewpager);
    }

    private void click(int id) {
        howTo.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void nextGoesThroughThePages() {
        // Four taps from page 0 reach the last page, 4, one step each.
        for (int page = 1; page <= 4; page++) {
            click(R.id.btn_next);
            assertEquals(page, pages.getCurrentItem());
        }
        assertEquals(howTo.getString(R.string.get_started), ((Button) howTo.findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void skipGoesToTheLastPage() {
        click(R.id.tv_skip);
        assertEquals(4, pages.getCurrentItem());
    }

    @Test
    public void getStartedReturnsToMainScreen() {
        // The main screen opened the how-to pages, so it waits below them.
        ActivityController<MainActivity> main = Screens.mainController(new Intent(Intent.ACTION_MAIN));
        click(R.id.tv_skip);
        click(R.id.btn_next);
        Intent started = shadowOf(howTo).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(started).getIntentClass());
        // CLEAR_TOP brings back the main screen waiting below instead of stacking a new one.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The intent goes to the already running main controller, as the system does for
        // CLEAR_TOP, and its search view must then be visible.
        Screens.deliverNewIntent(main, started);
        assertTrue(main.get().findViewById(R.id.searchView).isShown());
    }
}
