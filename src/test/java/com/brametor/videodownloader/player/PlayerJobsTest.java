package com.brametor.videodownloader.player;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import app.download.dao.DownloadViewModel;
import app.media.ActionRunnable;
import app.model.DownloadedFile;
import app.ui.DownloadedFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloaded tab's row tap opens the player with the file, and the player hands the file to
 * its ExoPlayer (Robolectric decodes no video, so playing itself is not checked: the file is no
 * video, and the player's error comes back to the screen).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    @Test
    public void downloadedFileRowOpensThePlayerWithTheFile() throws Exception {
        Screens.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // A finished download, as DownloadService leaves it: the file and its record.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "clip.mp4");
        file.getParentFile().mkdirs();
        try (RandomAccessFile video = new RandomAccessFile(file, "rw")) {
            video.setLength(64 * 1024);
        }
        new ActionRunnable(new DownloadViewModel(app),
                new DownloadedFile(0, "clip.mp4", file.getAbsolutePath(), file.length(), "https://vimeo.com/1")).run();

        MainActivity main = Screens.startMain();
        main.findViewById(R.id.action_downloaded).performClick();
        RecyclerView list = Screens.fragment(main, DownloadedFragment.class).requireView().findViewById(R.id.recyclerView);
        Screens.waitFor("the file is listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.firstRow(list).performClick();

        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), play.getData());

        Dialog before = ShadowDialog.getLatestDialog();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        assertEquals(Uri.fromFile(file), player.player.getCurrentMediaItem().playbackProperties.uri);
        // The file holds no video, so the player ends in an error that the screen shows as a message.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20L);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(player.isFinishing());
    }
}
