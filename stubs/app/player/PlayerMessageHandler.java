// Stand-in for ExoPlayer's ExoPlayerImplInternal (its PlaybackInfoUpdate) as named in merged library code (TaskRunnable kind 6, never run).
package app.player;

public class PlayerMessageHandler {
    public static class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;
    }
}
