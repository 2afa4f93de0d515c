package callbacks;

/**
 * Gets what a post URL resolved to: the media's direct URL and a file name for it (ending in ".mp4"
 * for a video), or nulls when nothing was found.
 */
public interface DownloadListener {
    void onResult(String url, String fileName);
}
