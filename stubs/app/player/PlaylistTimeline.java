// Stand-in for ExoPlayer's PlaylistTimeline as named in merged library code (TaskRunnable kind 6, never run).
package app.player;

public class PlaylistTimeline extends PlaybackTimeline {
    public PlaybackTimeline[] timelines = new PlaybackTimeline[0];
}
