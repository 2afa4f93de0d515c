// Stand-in for ExoPlayer's ExoPlayerImpl as named in merged library code (TaskRunnable kind 6, never run).
package app.player;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();

    /**
     * Both methods here throw on any call, where ExoPlayerImpl converts a period position and
     * applies new playback info.
     */
    public long periodPositionToWindowPositionMs(PlaybackTimeline timeline, PlaybackInfo.MediaPeriodId periodId, long positionUs) {
        throw new UnsupportedOperationException();
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs,
            int mediaItemTransitionReason) {
        throw new UnsupportedOperationException();
    }

    public static class MediaSourceHolder {
        public PlaybackTimeline timeline;
    }
}
