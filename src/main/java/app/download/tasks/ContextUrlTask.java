package app.download.tasks;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Resolves an Instagram post link to its video, asking as the device's browser does (the site
 * answers browsers). Set listener, then run a Worker on the link.
 */
public final class ContextUrlTask {
    public final Context context;
    public final String url;
    public DownloadListener listener;

    public ContextUrlTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Reports to the task's listener as it is when the result arrives. The argument is not used
     * (callers pass null).
     */
    public final class Worker extends VideoTask {
        public Worker(Object unused) {
            super(null, WebSettings.getDefaultUserAgent(context));
        }

        @Override
        protected void onPostExecute(String[] result) {
            this.listener = ContextUrlTask.this.listener;
            super.onPostExecute(result);
        }
    }
}
