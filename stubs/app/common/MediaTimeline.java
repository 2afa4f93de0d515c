// Stand-in for an ExoPlayer media-source event dispatcher as named in merged library code (TaskRunnable kind 9, never run).
package app.common;

public class MediaTimeline {
    public void dispatchEvent(int windowIndex, Object mediaPeriodId) {
    }

    public static class MediaPeriodHolder {
        public int windowIndex;
        public Object mediaPeriodId;
    }
}
