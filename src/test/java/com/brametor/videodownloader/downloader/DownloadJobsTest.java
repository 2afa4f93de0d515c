package com.brametor.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.download.dao.DownloadViewModel;
import app.media.ActionRunnable;
import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.ui.DownloadFragment;
import app.ui.DownloadProgressFragment;
import app.ui.DownloadedFragment;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.database.AppDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import source.SourceType;

/**
 * The download jobs as a user runs them: a quality is picked (DownloadFragment.startDownload), the
 * service downloads the file from a local server through the download engine, the in-progress tab
 * shows it with its pause and cancel buttons, and the downloaded tab lists and deletes the result.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    // A video's size: above the 512 KB that the JDK's HttpURLConnection drains from a stopped
    // response to keep the connection, which would hold up a pause or cancel on a slow server.
    private static final byte[] VIDEO = new byte[768 * 1024];
    // A "held" download sends this many bytes at once, then goes on slowly until the gate opens.
    private static final int HELD_PART = 16 * 1024;

    static {
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) (i * 31 + i / 251);
        }
    }

    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final CountDownLatch gate = new CountDownLatch(1);
    private ExecutorService serverThreads;
    private HttpServer server;
    private Application app;
    private DownloadService service;
    private MainActivity activity;
    private int startId;

    @Before
    public void setUp() throws IOException {
        serverThreads = Executors.newCachedThreadPool();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(serverThreads);
        server.start();

        // Each test has a data directory of its own, so the database is opened again.
        AppDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Robolectric creates no service by itself: the tabs bind to this one, and it gets the
        // start commands the app sends.
        service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(new Intent(app, DownloadService.class)));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
        serverThreads.shutdownNow();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
    }

    @Test
    public void downloadIsListedWhileRunningThenSavedAndRecorded() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = startDownload("held", "first.mp4");

        waitFor("the running download is listed", () -> rowCount(list) == 1 && task.download.status == 1);
        assertEquals("first.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());
        assertTrue(task.download.rowId > 0);

        gate.countDown();
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("first.mp4", files.get(0).fileTitle);
        assertEquals((long) VIDEO.length, files.get(0).fileSize);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
        assertEquals(6, task.download.status);
        assertFalse(service.downloads.contains(task));
        waitFor("the finished row is stored completed", () -> storedStatus(task) == 6);
        assertEquals(View.VISIBLE, fragment(DownloadProgressFragment.class).requireView().findViewById(R.id.ivEmptyView).getVisibility());
    }

    @Test
    public void pausedDownloadResumesFromTheBytesWritten() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = startDownload("held", "paused.mp4");
        waitFor("part of the file is written", () -> rowCount(list) == 1 && task.file.length() >= HELD_PART);

        row(list).findViewById(R.id.btnDownloadControl).performClick();
        String paused = app.getString(R.string.Paused);
        waitFor("the row shows paused", () -> paused.contentEquals(((TextView) row(list).findViewById(R.id.tvProgressInfo)).getText()));
        long written = task.file.length();
        assertTrue(written < VIDEO.length);
        waitFor("the stored row is paused", () -> storedStatus(task) == 2);

        row(list).findViewById(R.id.btnDownloadControl).performClick();
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("bytes=" + written + "-", ranges.get(ranges.size() - 1));
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
    }

    @Test
    public void cancelledDownloadLeavesTheListAndStops() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = startDownload("held", "cancelled.mp4");
        waitFor("the download runs", () -> rowCount(list) == 1 && task.download.status == 1);

        row(list).findViewById(R.id.btnCancelDownload).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, rowCount(list));
        assertFalse(service.downloads.contains(task));

        waitFor("the stored row is cancelled", () -> storedStatus(task) == 5);
        long written = task.file.length();
        Thread.sleep(300L);
        assertEquals("nothing more is written", written, task.file.length());
    }

    @Test
    public void downloadedFileIsListedAndDeleted() throws Exception {
        // A finished download, as DownloadService leaves it: the file and its record.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "done.mp4");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), VIDEO);
        new ActionRunnable(new DownloadViewModel(app),
                new DownloadedFile(0, "done.mp4", file.getAbsolutePath(), VIDEO.length, "https://vimeo.com/1")).run();

        activity.findViewById(R.id.action_downloaded).performClick();
        RecyclerView list = fragment(DownloadedFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor("the file is listed", () -> rowCount(list) == 1);
        assertEquals("done.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());

        row(list).findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitFiles(0);
        assertFalse(file.exists());
        waitFor("the row is gone", () -> rowCount(list) == 0);
    }

    // Serves VIDEO at every path, from the Range start if one is asked for. Paths starting with
    // "/held" send HELD_PART bytes, then a small piece every 50 ms (a slow server) until the gate
    // opens, then the rest; the whole file has gone out after about 10 s at most.
    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (VIDEO.length - 1) + "/" + VIDEO.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, VIDEO.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            if (from == 0 && exchange.getRequestURI().getPath().startsWith("/held")) {
                out.write(VIDEO, 0, HELD_PART);
                out.flush();
                for (from = HELD_PART; !gate.await(50, TimeUnit.MILLISECONDS) && from < VIDEO.length - 4096; from += 4096) {
                    out.write(VIDEO, from, 4096);
                    out.flush();
                }
            }
            out.write(VIDEO, from, VIDEO.length - from);
        } catch (IOException | InterruptedException e) {
            // The app broke the connection (pause or cancel).
        } finally {
            exchange.close();
        }
    }

    private RecyclerView openInProgressTab() {
        activity.findViewById(R.id.action_progress).performClick();
        shadowOf(getMainLooper()).idle();
        return fragment(DownloadProgressFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    // Starts the download as the quality sheet does, and hands the start command to the service
    // as the system would.
    private DownloadService.DownloadTask startDownload(String path, String title) {
        DownloadFragment picker = new DownloadFragment();
        activity.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        DownloadProgress download = new DownloadProgress();
        download.setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + path);
        download.setFileTitle(title);
        download.setSource("https://vimeo.com/1");
        download.setVideoQuality("720P");
        download.urlType = SourceType.VIMEO;
        // Robolectric also records the tab's bind as a start; only the app's start command counts.
        shadowOf(app).clearStartedServices();
        picker.startDownload(download);
        Intent command = shadowOf(app).getNextStartedService();
        service.onStartCommand(command, 0, ++startId);
        shadowOf(getMainLooper()).idle();
        return service.downloads.get(service.downloads.size() - 1);
    }

    // The downloaded tab's query, once it holds the given number of files.
    private List<DownloadedFile> awaitFiles(int count) throws InterruptedException {
        LiveData<List<DownloadedFile>> files = new DownloadViewModel(app).dao.getDownloadedFiles();
        Observer<List<DownloadedFile>> observer = value -> { };
        files.observeForever(observer);
        try {
            waitFor(count + " downloaded files recorded", () -> files.getValue() != null && files.getValue().size() == count);
            return files.getValue();
        } finally {
            files.removeObserver(observer);
        }
    }

    // The status stored in the download's row.
    private static int storedStatus(DownloadService.DownloadTask task) {
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(
                "SELECT status FROM DownloadProgress WHERE id = ?", new Object[]{task.download.rowId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rowCount(RecyclerView list) {
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    // Runs the main looper until the condition holds: the engine and the database work on threads
    // of their own and post their results to the main thread.
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting until " + what);
            }
            Thread.sleep(10L);
            shadowOf(getMainLooper()).idle();
        }
    }
}
