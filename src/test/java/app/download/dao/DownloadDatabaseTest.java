package app.download.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.media.ActionRunnable;
import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.model.History;

import com.brametor.videodownloader.Screens;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import source.SourceType;

/**
 * The database jobs as the app runs them: the view model, the runnables that do the writes off
 * the main thread, and the LiveData queries the screens observe, on a real Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDatabaseTest {

    // Each test gets a fresh data directory, so the shared instance must be built again.
    @Rule
    public final TestRule freshDatabase = Screens.freshDatabaseEachTest();

    private DownloadViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new DownloadViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void visitedPagesAreListedNewestFirstAndDeleted() throws Exception {
        // The site fragments record each visited page through the view model.
        viewModel.insert(new History(0, "Older page", "https://vimeo.com/1", SourceType.VIMEO, 1000L));
        viewModel.insert(new History(0, "Newer page", "https://www.dailymotion.com/video/x2", SourceType.DAILYMOTION, 2000L));

        List<History> history = await(viewModel.getDownloads(), list -> list.size() == 2);
        assertEquals("Newer page", history.get(0).title);
        assertEquals(SourceType.DAILYMOTION, history.get(0).urlType);
        assertEquals("Older page", history.get(1).title);

        // Clearing history hands each entry to a HistoryTask (TaskRunnable kind 0).
        new TaskRunnable(viewModel, new History[]{history.get(0)}).run();

        List<History> left = await(viewModel.getDownloads(), list -> list.size() == 1);
        assertEquals("https://vimeo.com/1", left.get(0).link);
    }

    @Test
    public void progressRowsAreInsertedUpdatedAndUnfinishedOnesObservedNewestFirst() throws Exception {
        // DownloadService stores each new download on the main thread and keeps the new row id.
        DownloadProgress first = download("first.mp4", 1);
        first.rowId = viewModel.dao.insert(first);
        DownloadProgress second = download("second.mp4", 3);
        second.rowId = viewModel.dao.insert(second);
        DownloadProgress third = download("third.mp4", 2);
        third.rowId = viewModel.dao.insert(third);
        assertTrue(first.rowId > 0);
        assertTrue(second.rowId > first.rowId);
        assertTrue(third.rowId > second.rowId);

        // The service's listener reports progress on one download and completion of another.
        second.status = 1;
        second.downloadedSize = 300L;
        second.totalSize = 1000L;
        second.progress = 30;
        viewModel.update(second);
        first.status = 6;
        first.progress = 100;
        viewModel.update(first);

        // The in-progress badge observes every row not completed.
        List<DownloadProgress> running = await(viewModel.dao.getDownloadsNotInStatus(6),
                list -> list.size() == 2 && list.get(1).progress == 30);
        assertEquals(third.rowId, running.get(0).rowId);
        assertEquals(second.rowId, running.get(1).rowId);
        assertEquals(1, running.get(1).status);
        assertEquals(300L, running.get(1).downloadedSize);
        assertEquals(SourceType.VIMEO, running.get(1).urlType);
    }

    @Test
    public void downloadedFilesAreRecordedListedRenamedAndDeleted() throws Exception {
        // On completion DownloadService records the file on a thread of its own.
        Thread record = new Thread(new ActionRunnable(viewModel,
                new DownloadedFile(0, "first.mp4", "/videos/first.mp4", 1000L, "https://vimeo.com/1")));
        record.start();
        record.join();
        record = new Thread(new ActionRunnable(viewModel,
                new DownloadedFile(0, "second.mp4", "/videos/second.mp4", 2000L, "https://vimeo.com/2")));
        record.start();
        record.join();

        List<DownloadedFile> files = await(viewModel.dao.getDownloadedFiles(), list -> list.size() == 2);
        assertEquals("second.mp4", files.get(0).fileTitle);
        assertEquals("first.mp4", files.get(1).fileTitle);

        // Renaming keeps the record's id and saves the new title and path.
        DownloadedFile renamed = files.get(1);
        renamed.fileTitle = "holiday";
        renamed.filePath = "/videos/holiday.mp4";
        new MediaTaskRunnable(viewModel, renamed).run();

        files = await(viewModel.dao.getDownloadedFiles(),
                list -> list.size() == 2 && list.get(1).fileTitle.equals("holiday"));
        assertEquals(renamed.fileId, files.get(1).fileId);
        assertEquals("/videos/holiday.mp4", files.get(1).filePath);

        // Deleting a file removes its record (TaskRunnable kind 1).
        new TaskRunnable(viewModel, files.get(0)).run();

        files = await(viewModel.dao.getDownloadedFiles(), list -> list.size() == 1);
        assertEquals("holiday", files.get(0).fileTitle);
    }

    private static DownloadProgress download(String title, int status) {
        DownloadProgress download = new DownloadProgress();
        download.setFileTitle(title);
        download.setUrl("https://cdn.example.com/" + title);
        download.setSource("https://vimeo.com/1");
        download.setVideoQuality("720P");
        download.urlType = SourceType.VIMEO;
        download.status = status;
        return download;
    }

    // Observes the LiveData and runs the main looper until it holds a value the check accepts:
    // writes run on other threads, and Room delivers the new query result on the main looper.
    private static <T> T await(LiveData<T> data, Predicate<T> check) throws InterruptedException {
        Observer<T> observer = value -> { };
        data.observeForever(observer);
        try {
            Screens.waitFor("the expected value", () -> data.getValue() != null && check.test(data.getValue()));
            return data.getValue();
        } finally {
            data.removeObserver(observer);
        }
    }
}
