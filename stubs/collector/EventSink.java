// Stand-in for ExoPlayer's AnalyticsListener as named in merged library code (DownloadProgressRunnable
// kind 2, never run): Info is its EventTime.
package collector;

public interface EventSink {
    class Info {
    }
}
