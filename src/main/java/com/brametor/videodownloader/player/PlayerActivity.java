package com.brametor.videodownloader.player;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.listeners.DownloadClickListener;

import com.brametor.videodownloader.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays one file, given as the intent's data (a file:// Uri of a finished download), in an
 * ExoPlayer view with its own controls. The player exists while the screen is started; a playback
 * error is shown in a message dialog.
 */
public final class PlayerActivity extends AppCompatActivity {

    /**
     * What is playing: source is the Uri the screen was opened with.
     */
    public static final class Media {
        public final Uri source;

        public Media(Uri source) {
            this.source = source;
        }
    }

    public Media currentMedia;
    public PlayerView playerView;
    public SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.playerView);
        Uri source = getIntent().getData();
        // Without a file there is nothing to play.
        if (source == null) {
            finish();
            return;
        }
        currentMedia = new Media(source);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (currentMedia != null) {
            initializePlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                showMessage(error.getMessage() != null ? error.getMessage() : getString(R.string.Error));
            }
        });
        player.setMediaItem(MediaItem.fromUri(currentMedia.source));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    /**
     * A dialog with the message and an OK button (DownloadClickListener kind 3).
     */
    public void showMessage(String message) {
        new DownloadClickListener(this, message).onClick(playerView);
    }
}
