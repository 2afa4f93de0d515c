package com.brametor.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.LoopbackDownloads.HELD_PART;
import static com.brametor.videodownloader.LoopbackDownloads.VIDEO;
import static com.brametor.videodownloader.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.download.dao.DownloadViewModel;
import app.media.ActionRunnable;
import app.model.DownloadedFile;
import app.ui.DownloadProgressFragment;
import app.ui.DownloadedFragment;

import com.brametor.videodownloader.LoopbackDownloads;
import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.brametor.videodownloader.database.AppDatabase;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The download jobs as a user runs them: a quality is picked (DownloadFragment.startDownload), the
 * service downloads the file from a local server through the download engine, the in-progress tab
 * shows it with its pause and cancel buttons, and the downloaded tab lists and deletes the result.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    // Each test has a data directory of its own, so the database is opened again.
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    // "held" paths are held on their first request only.
    private LoopbackDownloads downloads;
    private Application app;
    private DownloadService service;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        downloads = new LoopbackDownloads(false);
        app = RuntimeEnvironment.getApplication();
        service = downloads.service;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        downloads.stop();
    }

    @Test
    public void downloadIsListedWhileRunningThenSavedAndRecorded() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = downloads.startDownload(activity, "held", "first.mp4");

        waitFor("the running download is listed", () -> rowCount(list) == 1 && task.download.status == 1);
        assertEquals("first.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());
        assertTrue(task.download.rowId > 0);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavView);
        waitFor("the in-progress tab counts it", () -> tabs.getBadge(R.id.action_progress) != null
                && tabs.getBadge(R.id.action_progress).getNumber() == 1);

        downloads.gate.countDown();
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("first.mp4", files.get(0).fileTitle);
        assertEquals((long) VIDEO.length, files.get(0).fileSize);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
        assertEquals(6, task.download.status);
        assertFalse(service.downloads.contains(task));
        waitFor("the finished row is stored completed", () -> storedStatus(task) == 6);
        waitFor("no number shows", () -> tabs.getBadge(R.id.action_progress) == null);
        assertEquals(View.VISIBLE, Screens.fragment(activity, DownloadProgressFragment.class).requireView().findViewById(R.id.ivEmptyView).getVisibility());
    }

    @Test
    public void pausedDownloadResumesFromTheBytesWritten() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = downloads.startDownload(activity, "held", "paused.mp4");
        waitFor("part of the file is written", () -> rowCount(list) == 1 && task.file.length() >= HELD_PART);

        row(list).findViewById(R.id.btnDownloadControl).performClick();
        String paused = app.getString(R.string.Paused);
        waitFor("the row shows paused", () -> paused.contentEquals(((TextView) row(list).findViewById(R.id.tvProgressInfo)).getText()));
        long written = task.file.length();
        assertTrue(written < VIDEO.length);
        waitFor("the stored row is paused", () -> storedStatus(task) == 2);

        row(list).findViewById(R.id.btnDownloadControl).performClick();
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("bytes=" + written + "-", downloads.ranges.get(downloads.ranges.size() - 1));
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
    }

    @Test
    public void cancelledDownloadLeavesTheListAndStops() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = downloads.startDownload(activity, "held", "cancelled.mp4");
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
        RecyclerView list = Screens.fragment(activity, DownloadedFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor("the file is listed", () -> rowCount(list) == 1);
        assertEquals("done.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());

        row(list).findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitFiles(0);
        assertFalse(file.exists());
        waitFor("the row is gone", () -> rowCount(list) == 0);
    }

    private RecyclerView openInProgressTab() {
        activity.findViewById(R.id.action_progress).performClick();
        shadowOf(getMainLooper()).idle();
        return Screens.fragment(activity, DownloadProgressFragment.class).requireView().findViewById(R.id.recyclerView);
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

    private static int rowCount(RecyclerView list) {
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list) {
        return Screens.firstRow(list);
    }
}
