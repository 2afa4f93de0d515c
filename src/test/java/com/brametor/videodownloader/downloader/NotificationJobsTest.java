package com.brametor.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model.DownloadProgress;
import app.ui.DownloadFragment;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.database.AppDatabase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import source.SourceType;

/**
 * The download notifications as a user meets them: the running download's own notification with
 * its progress and the service's foreground notification, the notification's pause/resume button,
 * and a tap that brings the user to the in-progress tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private static final byte[] VIDEO = new byte[768 * 1024];
    // The server sends this many bytes at once, then a small piece every 50 ms until the gate opens.
    private static final int HELD_PART = 16 * 1024;

    static {
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) (i * 7 + i / 509);
        }
    }

    private final CountDownLatch gate = new CountDownLatch(1);
    private ExecutorService serverThreads;
    private HttpServer server;
    private Application app;
    private DownloadService service;
    private ShadowNotificationManager notifications;
    private ActivityController<MainActivity> controller;
    private int startId;

    @Before
    public void setUp() throws IOException {
        serverThreads = Executors.newCachedThreadPool();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(serverThreads);
        server.start();

        AppDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(new Intent(app, DownloadService.class)));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
        serverThreads.shutdownNow();
        DownloadService.useBroadcastClick = false;
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
    }

    @Test
    public void runningDownloadIsNotifiedUntilItEnds() throws Exception {
        DownloadService.DownloadTask task = startDownload("one.mp4");
        int id = (int) task.download.rowId;

        // The first progress report comes about 2 s after the start.
        waitFor("the progress is notified", () -> progressText(id).matches("0[.,]\\d\\d MB/0[.,]75 MB  [1-9]\\d?%"));
        assertEquals("one.mp4", ((TextView) shown(id).findViewById(R.id.tvVideoTitle)).getText().toString());
        Notification foreground = notifications.getNotification(2);
        assertNotNull("the foreground notification is up", foreground);
        assertEquals("downloader_notification_id", foreground.getChannelId());
        assertEquals("Video Downloader", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Now you can download videos!", foreground.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        gate.countDown();
        waitFor("both notifications are gone",
                () -> notifications.getNotification(id) == null && notifications.getNotification(2) == null);
        assertEquals(6, task.download.status);
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void notificationButtonPausesAndResumes() throws Exception {
        DownloadService.DownloadTask task = startDownload("two.mp4");
        int id = (int) task.download.rowId;
        waitFor("the download runs", () -> progressText(id).contains("MB/") && task.file.length() >= HELD_PART);

        shown(id).findViewById(R.id.btnDownloadControl).performClick();
        waitFor("the notification says paused", () -> "Paused!".equals(progressText(id)) && task.download.status == 2);
        // The engine stops the transfer on its own threads: let it settle first.
        Thread.sleep(300L);
        shadowOf(getMainLooper()).idle();
        long written = task.file.length();
        Thread.sleep(300L);
        shadowOf(getMainLooper()).idle();
        assertEquals("nothing more is written while paused", written, task.file.length());

        shown(id).findViewById(R.id.btnDownloadControl).performClick();
        waitFor("the download runs again", () -> task.download.status == 1 && task.file.length() > written);
        gate.countDown();
        waitFor("the download ends", () -> task.download.status == 6);
        assertArrayEquals(VIDEO, Files.readAllBytes(task.file.toPath()));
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
        waitFor("the tap opens the app",
                () -> shadowOf(notifications.getNotification(id).contentIntent).isActivityIntent());
        notifications.getNotification(id).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // MainActivity is singleTop: the one still on top of the task gets the intent.
        pager.setCurrentItem(0);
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

    // Serves VIDEO: HELD_PART at once, then a small piece every 50 ms until the gate opens, then
    // the rest; from the Range start if one is asked for.
    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (VIDEO.length - 1) + "/" + VIDEO.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, VIDEO.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            int end = Math.max(from, HELD_PART);
            out.write(VIDEO, from, end - from);
            out.flush();
            for (from = end; !gate.await(50, TimeUnit.MILLISECONDS) && from < VIDEO.length - 4096; from += 4096) {
                out.write(VIDEO, from, 4096);
                out.flush();
            }
            out.write(VIDEO, from, VIDEO.length - from);
        } catch (IOException | InterruptedException e) {
            // The app broke the connection (pause).
        } finally {
            exchange.close();
        }
    }

    // Starts the download as the quality sheet does, and hands the start command to the service.
    private DownloadService.DownloadTask startDownload(String title) {
        DownloadFragment picker = new DownloadFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        DownloadProgress download = new DownloadProgress();
        download.setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + title);
        download.setFileTitle(title);
        download.setSource("https://vimeo.com/1");
        download.setVideoQuality("720P");
        download.urlType = SourceType.VIMEO;
        shadowOf(app).clearStartedServices();
        picker.startDownload(download);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, ++startId);
        shadowOf(getMainLooper()).idle();
        return service.downloads.get(service.downloads.size() - 1);
    }

    // The download's notification as the status bar draws it.
    private View shown(int id) {
        Notification notification = notifications.getNotification(id);
        assertNotNull("notification " + id, notification);
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String progressText(int id) {
        return notifications.getNotification(id) == null ? ""
                : ((TextView) shown(id).findViewById(R.id.tvProgressInfo)).getText().toString();
    }

    // Runs the main looper until the condition holds (the engine works on threads of its own).
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting until " + what);
            }
            Thread.sleep(10L);
            shadowOf(getMainLooper()).idle();
        }
    }
}
