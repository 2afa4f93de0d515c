package app.download.tasks;

/**
 * Resolves a Facebook video link to its file. Set listener, then run a Worker on the link.
 */
public final class PlainUrlTask {
    public final String url;
    public DownloadListener listener;

    public PlainUrlTask(String url) {
        this.url = url;
    }

    /**
     * Reports to the task's listener as it is when the result arrives. The argument is not used
     * (callers pass null).
     */
    public final class Worker extends VideoTask {
        public Worker(Object unused) {
            super(null, null);
        }

        @Override
        protected void onPostExecute(String[] result) {
            this.listener = PlainUrlTask.this.listener;
            super.onPostExecute(result);
        }
    }
}
