// Stand-in for ExoPlayer's queued bandwidth-estimate event as named in merged library code
// (DownloadProgressRunnable kind 2, never run).
package collector;

public class QueuedEvent {
    public QueuedEvent(EventSink.Info info, int elapsedMs, long bytes, long bitrate, int flags) {
    }
}
