package app.download.tasks;

/**
 * Resolves a TikTok video link to its file.
 */
public final class ScrapeTask extends VideoTask {
    public ScrapeTask(DownloadListener listener) {
        super(listener, null);
    }
}
