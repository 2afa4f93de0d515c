/*
 * Runs whole downloads through MainActivity's tabs against LoopbackDownloads, which serves VIDEO
 * and records each Range header. Its gate is counted down to let a held download finish. Each test
 * gets a fresh database, a new LoopbackDownloads with its service, and a new MainActivity, and
 * tearDown stops the server afterwards. The in-progress tests follow a task from its row to the
 * status stored for it. The downloaded-tab tests write a file and its record first, then act on
 * the row. awaitFiles watches the downloaded-files query until it holds the expected count.
 */
package com.brametor.videodownloader.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brametor.videodownloader.LoopbackDownloads.HELD_PART;
import static com.brametor.videodownloader.LoopbackDownloads.VIDEO;
import static com.brametor.videodownloader.Screens.storedStatus;
import static com.brametor.videodownloader.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.download.dao.DownloadViewModel;
import app.download.ui.InProgressAdapter;
import app.media.ActionRunnable;
import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.ui.DownloadProgressFragment;
import app.ui.DownloadedFragment;

import com.brametor.videodownloader.LoopbackDownloads;
import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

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
        // Idling runs what the activity posted while starting, so its tabs exist before a test
        // clicks them.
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

        // The row and the status are waited for together, since the list fills from the main
        // looper and the status changes on the download's thread.
        waitFor("the running download is listed", () -> rowCount(list) == 1 && task.download.status == 1);
        assertEquals("first.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());
        // A positive rowId shows the download was inserted in the database, which storedStatus
        // reads later.
        assertTrue(task.download.rowId > 0);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavView);
        waitFor("the in-progress tab counts it", () -> tabs.getBadge(R.id.action_progress) != null
                && tabs.getBadge(R.id.action_progress).getNumber() == 1);

        // Counting down the gate lets the held request finish, so the download can complete.
        downloads.gate.countDown();
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("first.mp4", files.get(0).fileTitle);
        assertEquals((long) VIDEO.length, files.get(0).fileSize);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
        assertEquals(6, task.download.status);
        assertFalse(service.downloads.contains(task));
        // storedStatus gives -1 while no row has the task's id, so the wait also covers the row
        // being written.
        waitFor("the finished row is stored completed", () -> storedStatus(task) == 6);
        // With no download left running, the badge is removed rather than showing zero.
        waitFor("no number shows", () -> tabs.getBadge(R.id.action_progress) == null);
        assertEquals(View.VISIBLE, Screens.fragment(activity, DownloadProgressFragment.class).requireView().findViewById(R.id.ivEmptyView).getVisibility());
    }

    @Test
    public void pausedDownloadResumesFromTheBytesWritten() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = downloads.startDownload(activity, "held", "paused.mp4");
        // At least HELD_PART bytes arrive before the held request stops, so the pause below lands
        // in the middle of the file.
        waitFor("part of the file is written", () -> rowCount(list) == 1 && task.file.length() >= HELD_PART);

        // The same control button pauses here and resumes further down.
        row(list).findViewById(R.id.btnDownloadControl).performClick();
        String paused = app.getString(R.string.Paused);
        waitFor("the row shows paused", () -> paused.contentEquals(((TextView) row(list).findViewById(R.id.tvProgressInfo)).getText()));
        // The length is read after the row shows paused, so it is the byte count the resume must
        // start from.
        long written = task.file.length();
        assertTrue(written < VIDEO.length);
        waitFor("the stored row is paused", () -> storedStatus(task) == 2);

        row(list).findViewById(R.id.btnDownloadControl).performClick();
        List<DownloadedFile> files = awaitFiles(1);
        // The last Range header starts at the bytes already written; for example, 1000 bytes
        // written gives "bytes=1000-", so only the rest is fetched.
        assertEquals("bytes=" + written + "-", downloads.ranges.get(downloads.ranges.size() - 1));
        // The whole file matching VIDEO shows the two parts were joined with nothing lost or
        // repeated.
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(files.get(0).filePath).toPath()));
    }

    @Test
    public void cancelledDownloadLeavesTheListAndStops() throws Exception {
        RecyclerView list = openInProgressTab();
        DownloadService.DownloadTask task = downloads.startDownload(activity, "held", "cancelled.mp4");
        waitFor("the download runs", () -> rowCount(list) == 1 && task.download.status == 1);

        row(list).findViewById(R.id.btnCancelDownload).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button confirms the cancel, as the row and task being gone
        // right after show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, rowCount(list));
        assertFalse(service.downloads.contains(task));

        waitFor("the stored row is cancelled", () -> storedStatus(task) == 5);
        // The length is read once the row is stored cancelled and again 300 ms later; any change
        // would mean the transfer kept writing.
        long written = task.file.length();
        Thread.sleep(300L);
        assertEquals("nothing more is written", written, task.file.length());
        assertTrue(shadowOf(service).isForegroundStopped());

        // The next download brings the service to the foreground again.
        DownloadService.DownloadTask next = downloads.startDownload(activity, "held", "next.mp4");
        waitFor("the next download runs", () -> next.download.status == 1);
        assertFalse(shadowOf(service).isForegroundStopped());
        downloads.gate.countDown();
        waitFor("the next download ends", () -> storedStatus(next) == 6);
        // Only the next download becomes a recorded file; the cancelled one adds none.
        awaitFiles(1);
    }

    @Test
    public void recycledRowShowsTheButtonsOfItsOwnDownload() {
        // RecyclerView hands the holder of a completed row to a paused one.
        ArrayList<DownloadService.DownloadTask> tasks = new ArrayList<>();
        tasks.add(task("done.mp4", 6));
        tasks.add(task("paused.mp4", 2));
        InProgressAdapter adapter = new InProgressAdapter(null, tasks);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // A completed row opens its file on click, so its holder has a click listener.
        assertTrue(holder.itemView.hasOnClickListeners());

        // Rebinding the same holder to the paused task must undo the completed row's state: the
        // control button shows and the click listener is dropped.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btnDownloadControl).getVisibility());
        assertFalse("the row no longer opens the completed file", holder.itemView.hasOnClickListeners());
    }

    @Test
    public void downloadedFileIsListedAndDeleted() throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "done.mp4");
        RecyclerView list = openDownloadedTabWith(file);
        assertEquals("done.mp4", ((TextView) row(list).findViewById(R.id.tvVideoTitle)).getText().toString());

        row(list).findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitFiles(0);
        assertFalse(file.exists());
        waitFor("the row is gone", () -> rowCount(list) == 0);
    }

    @Test
    public void renameThatFailsKeepsTheRecord() throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "kept.mp4");
        RecyclerView list = openDownloadedTabWith(file);

        // Rename from the row's menu, to a name in a folder that does not exist.
        row(list).findViewById(R.id.iv_more_options).performClick();
        // The row's menu shows as a popup window; its ListView is found by walking the popup's
        // content view.
        ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        // Position 3 is the rename item; performItemClick runs the item listener as a tap would.
        menu.performItemClick(null, 3, menu.getItemIdAtPosition(3));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextInputLayout) rename.findViewById(R.id.etName)).getEditText().setText("trips/day1");
        rename.findViewById(R.id.btnOKEditName).performClick();
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());

        // The 300 ms wait gives any background write time to land before the record is read.
        Thread.sleep(300L);
        List<DownloadedFile> files = awaitFiles(1);
        assertEquals("kept.mp4", files.get(0).fileTitle);
        assertEquals(file.getAbsolutePath(), files.get(0).filePath);
        assertTrue(file.exists());
    }

    // A finished download, as DownloadService leaves it (the file and its record), listed in the
    // downloaded tab.
    private RecyclerView openDownloadedTabWith(File file) throws Exception {
        // mkdirs creates the Downloads folder, which a fresh data directory may lack.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), VIDEO);
        // run() is called on the test thread, so the record is written before the tab opens.
        new ActionRunnable(new DownloadViewModel(app),
                new DownloadedFile(0, file.getName(), file.getAbsolutePath(), VIDEO.length, "https://vimeo.com/1")).run();
        activity.findViewById(R.id.action_downloaded).performClick();
        RecyclerView list = Screens.fragment(activity, DownloadedFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor("the file is listed", () -> rowCount(list) == 1);
        return list;
    }

    private RecyclerView openInProgressTab() {
        activity.findViewById(R.id.action_progress).performClick();
        shadowOf(getMainLooper()).idle();
        return Screens.fragment(activity, DownloadProgressFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    // The downloaded tab's query, once it holds the given number of files.
    private List<DownloadedFile> awaitFiles(int count) throws InterruptedException {
        LiveData<List<DownloadedFile>> files = new DownloadViewModel(app).dao.getDownloadedFiles();
        // Room's LiveData runs its query only while observed; the empty observer keeps it active
        // without a lifecycle.
        Observer<List<DownloadedFile>> observer = value -> { };
        files.observeForever(observer);
        try {
            // Both a non-null value and the exact count are needed, since an earlier value may
            // hold a different list.
            waitFor(count + " downloaded files recorded", () -> files.getValue() != null && files.getValue().size() == count);
            return files.getValue();
        } finally {
            // The observer is removed even when the wait fails, so the query does not keep running
            // into the next test.
            files.removeObserver(observer);
        }
    }

    // A task of the service that the engine was never asked for, in the given status.
    private DownloadService.DownloadTask task(String title, int status) {
        DownloadProgress download = new DownloadProgress();
        download.setFileTitle(title);
        download.status = status;
        // DownloadTask is an inner class of DownloadService, so it is created on this test's
        // service instance and never handed to the engine.
        return service.new DownloadTask(download);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth first; a view that is not a ViewGroup ends the loop at once, and null
        // comes back when no ListView is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int rowCount(RecyclerView list) {
        // A hidden list counts as empty, so a list hidden while the empty view shows reads 0 rows.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list) {
        // firstRow lays the list out at 1080 x 1920 first, so the row exists even though no frame
        // is drawn.
        return Screens.firstRow(list);
    }
}
