/*
 * Drives downloads through a loopback server that holds each request until its gate is counted
 * down, and checks what the notification manager holds at each stage. setUp builds the held
 * LoopbackDownloads, takes its DownloadService, wraps the system NotificationManager in its
 * Robolectric shadow and starts MainActivity. Each test starts a download through that activity,
 * then polls with waitFor until a notification's text or the task's status reaches the expected
 * state. The shown and progressText helpers inflate a notification's RemoteViews so that tests
 * read and click its views as the status bar would draw them.
 */
package com.brametor.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.LoopbackDownloads.HELD_PART;
import static com.brametor.videodownloader.LoopbackDownloads.VIDEO;
import static com.brametor.videodownloader.Screens.storedStatus;
import static com.brametor.videodownloader.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.LoopbackDownloads;
import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.brametor.videodownloader.ui.ProcessingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The download notifications as a user meets them: the running download's own notification with
 * its progress and the service's foreground notification, the notification's pause/resume button,
 * and a tap that brings the user to the in-progress tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * A fresh database per test keeps row ids and stored statuses from one test out of the next;
     * the second-download comment below relies on row ids starting over.
     */
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    // The foreground notification's id; the downloads' own ones are their row ids.
    private static final int FOREGROUND = -2;

    // Every request is held, a resumed one too.
    private LoopbackDownloads downloads;
    private Application app;
    private DownloadService service;
    private ShadowNotificationManager notifications;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        // With true, a download stays running until a test calls downloads.gate.countDown(), so
        // the tests can look at its notification mid-transfer.
        downloads = new LoopbackDownloads(true);
        app = RuntimeEnvironment.getApplication();
        service = downloads.service;
        // The shadow keeps each posted notification by id, and getNotification returns null once
        // that id is cancelled.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // setup() takes MainActivity to resumed, and idling the main looper runs its posted work,
        // because startDownload needs controller.get() as its context.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        downloads.stop();
        // The flag is static, so it outlives this test instance and is set back to false for the
        // next test.
        DownloadService.useBroadcastClick = false;
    }

    @Test
    public void runningDownloadIsNotifiedUntilItEnds() throws Exception {
        DownloadService.DownloadTask task = startDownload("one.mp4");
        // Notification ids are ints, so the row id is cast to use it as the download's own
        // notification id.
        int id = (int) task.download.rowId;

        // The first progress report comes about 2 s after the start.
        waitFor("the progress is notified", () -> progressText(id).matches("0[.,]\\d\\d MB/0[.,]75 MB  [1-9]\\d?%"));
        assertEquals("one.mp4", ((TextView) shown(id).findViewById(R.id.tvVideoTitle)).getText().toString());
        Notification foreground = notifications.getNotification(FOREGROUND);
        assertNotNull("the foreground notification is up", foreground);
        assertEquals("downloader_notification_id", foreground.getChannelId());
        assertEquals("Video Downloader", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Now you can download videos!", foreground.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Opening the gate lets the held response finish, after which both the download's
        // notification and the foreground one must be cancelled.
        downloads.gate.countDown();
        waitFor("both notifications are gone",
                () -> notifications.getNotification(id) == null && notifications.getNotification(FOREGROUND) == null);
        assertEquals(6, task.download.status);
        // The service must also have left the foreground state, not just removed the notification.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void notificationButtonPausesAndResumes() throws Exception {
        DownloadService.DownloadTask task = startDownload("two.mp4");
        int id = (int) task.download.rowId;
        // Waiting for HELD_PART bytes on disk means the pause below lands after the loopback has
        // sent its first part.
        waitFor("the download runs", () -> progressText(id).contains("MB/") && task.file.length() >= HELD_PART);

        // Clicking the inflated copy sends the button's PendingIntent, as a tap in the status bar
        // would.
        shown(id).findViewById(R.id.btnDownloadControl).performClick();
        waitFor("the notification says paused", () -> "Paused!".equals(progressText(id)) && task.download.status == 2);
        // The engine stops the transfer on its own threads: let it settle first.
        Thread.sleep(300L);
        shadowOf(getMainLooper()).idle();
        // Two samples 300 ms apart, each after idling the looper; equal lengths show no bytes
        // arrived while paused.
        long written = task.file.length();
        Thread.sleep(300L);
        shadowOf(getMainLooper()).idle();
        assertEquals("nothing more is written while paused", written, task.file.length());

        shown(id).findViewById(R.id.btnDownloadControl).performClick();
        // Growth past written shows the resumed transfer adds bytes; the array check at the end
        // then proves pause and resume gave exactly the bytes the loopback serves.
        waitFor("the download runs again", () -> task.download.status == 1 && task.file.length() > written);
        downloads.gate.countDown();
        waitFor("the download ends", () -> task.download.status == 6);
        assertArrayEquals(VIDEO, Files.readAllBytes(task.file.toPath()));
    }

    @Test
    public void eachNotificationsButtonsActOnItsOwnDownload() throws Exception {
        DownloadService.DownloadTask first = startDownload("first.mp4");
        int firstId = (int) first.download.rowId;
        waitFor("the first download runs", () -> progressText(firstId).contains("MB/"));
        shown(firstId).findViewById(R.id.btnDownloadControl).performClick();
        // storedStatus reads the database rather than the in-memory task, so the pause must also
        // be persisted.
        waitFor("the first is paused", () -> "Paused!".equals(progressText(firstId)) && storedStatus(first) == 2);

        // The second download's row id is the foreground notification's old id, 2.
        DownloadService.DownloadTask second = startDownload("second.mp4");
        int secondId = (int) second.download.rowId;
        waitFor("the second download runs", () -> progressText(secondId).contains("MB/"));
        // The foreground notification is looked up by whatever id the service last gave
        // startForeground, not by FOREGROUND.
        Notification foreground = notifications.getNotification(shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Video Downloader", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Pressing the first download's button must resume only that one; the second stays at
        // status 1, the value it has while running.
        shown(firstId).findViewById(R.id.btnDownloadControl).performClick();
        waitFor("the first is resumed", () -> first.download.status != 2);
        assertEquals(1, second.download.status);

        // The go-to-source button must reopen ProcessingActivity with the URL type and source URL
        // that the download was started with.
        shown(secondId).findViewById(R.id.btnGotoSource).performClick();
        Intent source = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessingActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("VIMEO", source.getStringExtra("key_url_type"));
        assertEquals("https://vimeo.com/1", source.getStringExtra("source_url"));
    }

    @Test
    public void tappingTheNotificationShowsTheInProgressTab() throws Exception {
        DownloadService.DownloadTask task = startDownload("three.mp4");
        int id = (int) task.download.rowId;
        waitFor("the progress is notified", () -> progressText(id).contains("MB/"));
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        // MainActivity is on screen: the tap is a broadcast that turns its pager.
        notifications.getNotification(id).contentIntent.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // The user leaves the app; the next update makes the tap open MainActivity.
        controller.pause().stop();
        // After the activity stops, the test waits for a later progress update to swap the content
        // intent for one that starts an activity.
        waitFor("the tap opens the app",
                () -> shadowOf(notifications.getNotification(id).contentIntent).isActivityIntent());
        notifications.getNotification(id).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // MainActivity is singleTop: the one still on top of the task gets the intent.
        pager.setCurrentItem(0);
        // restart().newIntent() delivers the intent to the existing instance, which must switch
        // both the pager and the bottom navigation.
        controller.restart().newIntent(opened).resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.action_progress, ((BottomNavigationView) controller.get().findViewById(R.id.bottomNavView)).getSelectedItemId());
        // Once the app is gone, a new MainActivity opens on that tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(R.id.action_progress, ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).getSelectedItemId());
    }

    // Starts the download as the quality sheet does, and hands the start command to the service.
    private DownloadService.DownloadTask startDownload(String title) {
        return downloads.startDownload(controller.get(), title, title);
    }

    // The download's notification as the status bar draws it.
    private View shown(int id) {
        Notification notification = notifications.getNotification(id);
        assertNotNull("notification " + id, notification);
        // Inflating into a fresh FrameLayout gives a new view tree on every call, so each read
        // sees the notification's latest RemoteViews.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String progressText(int id) {
        // An empty string when the notification is absent lets waitFor conditions using matches or
        // contains return false instead of throwing.
        return notifications.getNotification(id) == null ? ""
                : ((TextView) shown(id).findViewById(R.id.tvProgressInfo)).getText().toString();
    }
}
