package com.brametor.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.brametor.videodownloader.database.AppDatabase;
import com.brametor.videodownloader.downloader.DownloadService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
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

    /**
     * Starts MainActivity with the given intent. Robolectric binds no service itself, so the
     * in-progress tab's bind gets the binder DownloadService hands out.
     */
    public static MainActivity startMain(Intent intent) {
        return mainController(intent).get();
    }

    /** As startMain, for a test that goes on to drive the activity's life cycle. */
    public static ActivityController<MainActivity> mainController(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(app, DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.buildService(DownloadService.class, serviceIntent).create().get().onBind(serviceIntent));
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
