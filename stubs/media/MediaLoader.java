// Stand-in for an ExoPlayer listener (and its event info) as named in merged library code (DownloadActionCallback's second form, never constructed).
package media;

public class MediaLoader {
    public void onStateChanged() {
    }

    public static class EventInfo {
    }
}
