// Stand-in for ExoPlayer's ListenerSet as named in merged library code (DownloadProgressRunnable kind 2,
// never run): queue an event, then flush.
package util;

public class ListenerQueue {
    public void queue(int eventFlag, Object event) {
        throw new UnsupportedOperationException();
    }

    public void flush() {
        throw new UnsupportedOperationException();
    }
}
