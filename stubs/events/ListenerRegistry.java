// Stand-in for an ExoPlayer listener-set event (ProgressListener = its invoke) as named in merged library code (DownloadActionCallback's second form, never constructed).
package events;

public class ListenerRegistry {
    public interface ProgressListener {
        void invoke(Object listener);
    }
}
