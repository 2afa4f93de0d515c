package com.brametor.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.database.AppDatabase;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.ProcessingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.DownloadProgress;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up the screen tests share: a fresh database for each test and the main screen started as
 * the system would start it.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Drops the database a previous test left behind. The test's Application is new, but the
     * shared instance and the view-model factory (which holds the first test's Application) are
     * statics that outlive a test.
     */
    public static void freshDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** A rule that gives each test a fresh database and drops it after the test. */
    public static TestRule freshDatabaseEachTest() {
        return new ExternalResource() {
            @Override
            protected void before() {
                freshDatabase();
            }

            @Override
            protected void after() {
                freshDatabase();
            }
        };
    }

    /**
     * Creates DownloadService and hands its binder to the app's binds of it: Robolectric creates
     * and binds no service by itself. The service also gets the start commands a test hands it.
     */
    public static DownloadService bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(app, DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, serviceIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(serviceIntent));
        return service;
    }

    /**
     * Starts MainActivity with the given intent. Robolectric binds no service itself, so the
     * in-progress tab's bind gets the binder DownloadService hands out.
     */
    public static MainActivity startMain(Intent intent) {
        return mainController(intent).get();
    }

    /** As startMain, for a test that goes on to drive the activity's life cycle. */
    public static ActivityController<MainActivity> mainController(Intent intent) {
        bindDownloadService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * Robolectric lays views out but draws no frames, and a drawer or pager only moves while
     * frames are drawn: draw the window for 640 ms of frames, longer than a drawer takes to settle.
     */
    public static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    /**
     * Runs the main looper until the condition holds: database writes run on other threads, and
     * Room hands the new query results to the main looper.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("never came: " + what);
            }
            Thread.sleep(10L);
        }
    }

    /** The status stored in the download's row. */
    public static int storedStatus(DownloadService.DownloadTask task) {
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(
                "SELECT status FROM DownloadProgress WHERE id = ?", new Object[]{task.download.rowId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /**
     * Runs the main looper in steps of 10 ms until done holds (the sites answer on other threads),
     * for at most 20 s; tells whether it came. One step when done holds already.
     */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Waits until the app has started a service, checks that it is DownloadService and gives the
     * download its start command carries.
     */
    public static DownloadProgress startedDownload() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the download service is started", idleUntil(() -> shadowOf(app).peekNextStartedService() != null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        return started.getParcelableExtra("start_download_command");
    }

    /** Opens the processing screen of a site (a SourceType name) on the given page. */
    public static ProcessingActivity openProcessing(String urlType, String page) {
        return processing(urlType, page).get();
    }

    /** The same, with the controller that can leave the screen. */
    public static ActivityController<ProcessingActivity> processing(String urlType, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("key_url_type", urlType).putExtra("source_url", page);
        ActivityController<ProcessingActivity> screen = Robolectric.buildActivity(ProcessingActivity.class, intent).setup();
        idleUntil(() -> true);
        return screen;
    }

    /** Runs a lookup on a thread of its own, as the app does, and gives what that thread threw. */
    public static Throwable thrownBy(Runnable lookup) throws InterruptedException {
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(lookup);
        thread.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        thread.start();
        thread.join();
        return thrown[0];
    }

    /** Waits until the quality sheet shows, and gives it. */
    public static Dialog qualitySheet() {
        assertTrue("the quality sheet shows", idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** The rows the quality sheet's list shows now, each as "quality size". */
    public static List<String> qualityRows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tvVideoQuality)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvVideoSize)).getText());
        }
        return shown;
    }

    /** The list's first row, once the list is laid out on a 1080 x 1920 screen. */
    public static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The activity's fragment of the given type (a tab of the main screen, say). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Hands a running main screen a new intent as the system does when MainActivity (singleTop)
     * is started again after another screen or app covered it: it has stopped and saved its
     * state, takes the intent, and comes back.
     */
    public static void deliverNewIntent(ActivityController<MainActivity> main, Intent intent) {
        main.pause().stop().saveInstanceState(new Bundle());
        main.newIntent(intent);
        main.restart().start().resume();
        shadowOf(getMainLooper()).idle();
    }

    /** The launcher's start of the app. */
    public static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        return startMain(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }
}
