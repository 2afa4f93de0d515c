/*
 * Records two page visits in a Vimeo processing screen, then checks the history screen built from
 * them. Setup reports each visit through the WebView's own client, one moment apart, opens
 * HistoryActivity and waits for its list to hold both rows. The per-test fresh database keeps rows
 * from other runs out. Each test then reads that list: its order, a tap on a row, and the delete
 * menu.
 */
package com.brametor.videodownloader.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** History: the pages visited in a site's browser, newest first; open one again; delete all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private HistoryActivity history;
    private RecyclerView rows;

    @Before
    public void visitTwoPagesThenOpenHistory() throws Exception {
        Intent browse = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("key_url_type", "VIMEO").putExtra("source_url", "https://vimeo.com/watch");
        ProcessingActivity processing = Robolectric.buildActivity(ProcessingActivity.class, browse).setup().get();
        WebView browser = processing.findViewById(R.id.webBrowser);
        visit(browser, "https://vimeo.com/111111111");
        // Each visit is stamped with the time it was made: the next one comes a moment later.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The looper idle moves Robolectric's clock and the sleep moves the real one, so the
        // second visit's stamp is later under either clock and the order checked below holds.
        Thread.sleep(20L);
        visit(browser, "https://vimeo.com/222222222");

        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        rows = history.findViewById(R.id.rvHistory);
        // Rows reach the adapter after the history loads, not during setup, so the count is polled
        // until it is two.
        Screens.waitFor("two history rows", () -> rows.getAdapter().getItemCount() == 2);
    }

    // What the WebView does when the user follows a link: load the page and report the visit.
    private static void visit(WebView browser, String url) {
        browser.loadUrl(url);
        // The shadow WebView only records loadUrl, so the activity's client is called by hand as a
        // real navigation would call it.
        shadowOf(browser).getWebViewClient().doUpdateVisitedHistory(browser, url, false);
    }

    private RecyclerView.ViewHolder row(int position) {
        // The list lays out its new rows with the next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Gives null for a position that is not laid out yet, which is why the looper is idled
        // first.
        return rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void visitedPagesAreListedNewestFirst() {
        assertEquals("https://vimeo.com/222222222", ((TextView) row(0).itemView.findViewById(R.id.tvURL)).getText().toString());
        assertEquals("https://vimeo.com/111111111", ((TextView) row(1).itemView.findViewById(R.id.tvURL)).getText().toString());
    }

    @Test
    public void tappingAPageOpensItsProcessingScreen() {
        // Row 1 is the older visit, 111111111, so the started intent must carry that URL and the
        // site type stored with it.
        row(1).itemView.performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(ProcessingActivity.class, shadowOf(started).getIntentClass());
        assertEquals("VIMEO", started.getStringExtra("key_url_type"));
        assertEquals("https://vimeo.com/111111111", started.getStringExtra("source_url"));
    }

    @Test
    public void deleteClearsTheList() throws Exception {
        // No dialog is answered here: the menu item alone must empty the list, which is polled
        // because the delete completes after the click returns.
        shadowOf(history).clickMenuItem(R.id.deleteHistory);
        Screens.waitFor("history emptied", () -> rows.getAdapter().getItemCount() == 0);
    }
}
