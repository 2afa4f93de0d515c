// Stand-in for ExoPlayer's ProgressiveMediaSource (its source-info listener role) as named in merged library code (TaskRunnable kind 11, never run).
package app.source;

public class StreamingSource {
    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
    }
}
