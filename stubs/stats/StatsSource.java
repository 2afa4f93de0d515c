// Stand-in for ExoPlayer's BandwidthMeter listener registry as named in merged library code
// (DownloadProgressRunnable kind 2, never constructed).
package stats;

public class StatsSource {
    public interface Listener {
        class Dispatcher {
            public static class ListenerEntry {
                public Object listener;
            }
        }
    }
}
