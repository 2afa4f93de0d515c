package app.download.tasks;

/**
 * Gets the result of resolving a page URL: the media's direct URL and its title, or a null URL when
 * the page gave none.
 */
public interface DownloadListener {
    void onUrlResolved(String url, String title);
}
