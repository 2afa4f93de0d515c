package com.brametor.videodownloader;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 3: the app starts from the launcher on the home tab, and the bottom navigation moves the
 * pager.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void launcherStartShowsHomeAndBottomNavMovesPager() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue("the manifest's Application runs first", context instanceof DownloaderApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("MainActivity is the launcher activity", launch);
        // Robolectric does not create a bound service itself: hand the progress tab the binder
        // DownloadService gives, as the system would.
        Screens.bindDownloadService();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavView);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.action_home, nav.getSelectedItemId());

        nav.findViewById(R.id.action_progress).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.action_progress, nav.getSelectedItemId());
    }
}
