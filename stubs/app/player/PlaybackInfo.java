// Stand-in for ExoPlayer's PlaybackInfo (and MediaPeriodId) as named in merged library code (TaskRunnable kind 6, never run).
package app.player;

public class PlaybackInfo {
    public PlaybackTimeline timeline;
    public MediaPeriodId periodId;
    public long requestedContentPositionUs;
    public long positionUs;

    public static class MediaPeriodId {
        public boolean isAd() {
            return false;
        }
    }
}
