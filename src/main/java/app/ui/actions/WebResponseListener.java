package app.ui.actions;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.media.DispatchRunnable;
import app.model.DownloadProgress;

/**
 * Answers of the link service (apiUrl + page URL) for the URL tab; kind 4 takes the answer, kind 5
 * the failure. The answer is JSON: {"title", "thumbnail", "videos": [{"url", "quality"}, ...]},
 * one entry per quality of the page's video.
 */
public final class WebResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final InputUrlFragment fragment;
    public final int kind;

    public WebResponseListener(InputUrlFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<DownloadProgress> videos = new ArrayList<>();
        try {
            JSONObject answer = new JSONObject(response);
            String title = answer.getString("title");
            JSONArray links = answer.getJSONArray("videos");
            for (int i = 0; i < links.length(); i++) {
                DownloadProgress video = new DownloadProgress();
                video.setUrl(links.getJSONObject(i).getString("url"));
                video.setVideoQuality(links.getJSONObject(i).optString("quality"));
                video.setFileTitle(title + ".mp4");
                video.setFileThumbnail(answer.optString("thumbnail"));
                video.urlType = fragment.urlType;
                videos.add(video);
            }
        } catch (Exception e) {
            new ErrorToastRunnable(fragment, 2).run();
            return;
        }
        if (videos.isEmpty()) {
            // The service found no video on the page
            new ErrorToastRunnable(fragment, 1).run();
        } else {
            // Kind 6 hides the progress and shows the quality sheet
            new DispatchRunnable(fragment, videos).run();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new ErrorToastRunnable(fragment, 2).run();
    }
}
