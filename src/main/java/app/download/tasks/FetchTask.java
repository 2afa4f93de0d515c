package app.download.tasks;

import g4.DownloadListener;

/**
 * Resolves a Likee video link to its file.
 */
public final class FetchTask extends VideoTask {
    public FetchTask(DownloadListener listener) {
        super(listener, null);
    }
}
