// Stand-in for an ExoPlayer event listener and its dispatcher as named in merged library code
// (DownloadProgressRunnable kind 1, never constructed).
package events;

public interface EventListener {
    void onEvent(int value, long first, long second);

    class Dispatcher {
        public EventListener listener;
    }
}
