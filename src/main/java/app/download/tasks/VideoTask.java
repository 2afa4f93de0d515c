package app.download.tasks;

import android.os.AsyncTask;

/**
 * Finds the video of the page URL given to execute, off the main thread, and hands the result to
 * listener on the main thread: the direct URL and title, or null and null.
 */
public class VideoTask extends AsyncTask<String, Void, String[]> {
    public DownloadListener listener;
    private final String userAgent;

    public VideoTask(DownloadListener listener, String userAgent) {
        this.listener = listener;
        this.userAgent = userAgent;
    }

    @Override
    protected String[] doInBackground(String... urls) {
        return PageReader.findVideo(urls[0], userAgent);
    }

    @Override
    protected void onPostExecute(String[] result) {
        if (listener != null) {
            listener.onUrlResolved(result == null ? null : result[0], result == null ? null : result[1]);
        }
    }
}
