package app.download.tasks;

/**
 * Resolves a Likee video link to its file.
 */
public final class FetchTask extends VideoTask {
    public FetchTask(DownloadListener listener) {
        super(listener, null);
    }
}
