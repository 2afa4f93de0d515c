// Stand-in for ExoPlayer's Timeline as named in merged library code (TaskRunnable kind 6, never run).
package app.player;

public class PlaybackTimeline {
    public boolean isEmpty() {
        return true;
    }
}
