package resolver;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebSettings;

import org.jsoup.nodes.Document;

import app.download.tasks.PageReader;
import app.files.FileNameUtils;
import callbacks.DownloadListener;

/**
 * Finds the media of an Instagram post from the post's page, for posts whose page script gave no
 * direct link: the video if the post has one, else its image. Set listener, then run a ResolveTask
 * on the post URL.
 */
public final class UrlResolver {
    public final Context context;
    public final String postUrl;
    public DownloadListener listener;

    public UrlResolver(Context context, String postUrl) {
        this.context = context;
        this.postUrl = postUrl;
    }

    /**
     * Gives listener, on the main thread, the media URL and a file name ending in ".mp4" for a
     * video or ".jpg" for an image, or nulls when the page has neither. The argument is not used
     * (callers pass null).
     */
    public final class ResolveTask extends AsyncTask<String, Void, String[]> {
        private final String userAgent = WebSettings.getDefaultUserAgent(context);

        public ResolveTask(Object unused) {
        }

        @Override
        protected String[] doInBackground(String... urls) {
            try {
                Document page = PageReader.fetch(urls[0], userAgent);
                String video = PageReader.meta(page, "og:video:secure_url", "og:video:url", "og:video");
                if (!video.isEmpty()) {
                    return new String[]{video, FileNameUtils.nameFromUrl(video) + ".mp4"};
                }
                String image = PageReader.meta(page, "og:image:secure_url", "og:image:url", "og:image");
                if (!image.isEmpty()) {
                    return new String[]{image, FileNameUtils.nameFromUrl(image) + ".jpg"};
                }
            } catch (Exception e) {
                // An unreadable page resolves to nothing.
            }
            return new String[]{null, null};
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (listener != null) {
                listener.onResult(result[0], result[1]);
            }
        }
    }
}
