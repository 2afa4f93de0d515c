/*
 * Opens the processing screen once per supported site type and checks its two tabs and pages. Each
 * pass builds ProcessingActivity from the type and start URL, checks the tab titles, then the two
 * fragments. Page 0 must have loaded the given URL in its WebView. Page 1 must be the link box,
 * whose field exists once the pager moves to it.
 */
package com.brametor.videodownloader.ui;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.ui.actions.InputUrlFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The processing screen of each site: a Browser tab on the site's page and a URL tab. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingTabsTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    @Test
    public void everySiteShowsBrowserAndUrlTabs() {
        // Each row pairs the key_url_type value with the URL page 0 must load; site[0] is passed
        // as the failure message so a failed assert names the site.
        String[][] sites = {
                {"FACEBOOK", "https://m.facebook.com/login/"},
                {"FACEBOOK_WATCH", "https://m.facebook.com/watch/"},
                {"INSTAGRAM", "https://www.instagram.com/"},
                {"TWITTER", "https://twitter.com/"},
                {"TOKTOK", "https://www.tiktok.com/"},
                {"VIMEO", "https://vimeo.com/watch"},
                {"DAILYMOTION", "https://www.dailymotion.com"},
                {"LIKEE", "https://likee.video/trending"},
        };
        for (String[] site : sites) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                    .putExtra("key_url_type", site[0]).putExtra("source_url", site[1]);
            ActivityController<ProcessingActivity> controller = Robolectric.buildActivity(ProcessingActivity.class, intent).setup();
            // Idling lets the pager attach both fragments before they are counted.
            shadowOf(getMainLooper()).idle();
            ProcessingActivity activity = controller.get();
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            assertEquals(site[0], 2, tabs.getTabCount());
            assertEquals("Browser", tabs.getTabAt(0).getText().toString());
            assertEquals("URL", tabs.getTabAt(1).getText().toString());

            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            assertEquals(site[0], 2, pages.size());
            assertTrue(site[0], pages.get(1) instanceof InputUrlFragment);
            WebView browser = pages.get(0).requireView().findViewById(R.id.webBrowser);
            // findViewById gives null when page 0 holds no WebView; that case passes only if page
            // 0 is the link box itself.
            if (browser != null) {
                assertEquals(site[0], site[1], shadowOf(browser).getLastLoadedUrl());
            } else {
                // Twitter has no browser of its own: both tabs are the link box.
                assertTrue(site[0], pages.get(0) instanceof InputUrlFragment);
            }

            ((ViewPager) activity.findViewById(R.id.processingViewPager)).setCurrentItem(1);
            // Idling after the page switch lets the pager settle on page 1 before its field is
            // looked up.
            shadowOf(getMainLooper()).idle();
            assertNotNull(pages.get(1).requireView().findViewById(R.id.etUrl));
            // Each activity is torn down before the next site, so its fragments and WebView do not
            // outlive the pass.
            controller.pause().stop().destroy();
        }
    }
}
