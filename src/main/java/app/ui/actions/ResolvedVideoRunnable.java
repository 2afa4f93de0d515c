package app.ui.actions;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.download.dao.TaskRunnable;
import app.files.FileNameUtils;
import app.model.DownloadProgress;
import com.brametor.videodownloader.ui.fragments.LikeeFragment;
import source.SourceType;

/**
 * One runnable for two jobs, picked by the constructor used:
 * kind 0 (on the main thread) starts the download of an Instagram video the URL tab resolved;
 * kind 1 (on a background thread) reads the video from a Likee page's videoObject script (JSON-LD:
 * contentUrl, thumbnailUrl) and offers it in the quality sheet, or reports "Failed!".
 */
public final class ResolvedVideoRunnable implements Runnable {
    public final int kind;
    public final String first;
    public final String second;
    public final Object owner;

    public ResolvedVideoRunnable(String downloadUrl, InputUrlFragment fragment, String pageUrl) {
        this.kind = 0;
        this.first = downloadUrl;
        this.second = pageUrl;
        this.owner = fragment;
    }

    public ResolvedVideoRunnable(String json, String pageUrl, LikeeFragment fragment) {
        this.kind = 1;
        this.first = json;
        this.second = pageUrl;
        this.owner = fragment;
    }

    @Override
    public void run() {
        if (kind == 0) {
            InputUrlFragment fragment = (InputUrlFragment) owner;
            fragment.hideProgress();
            DownloadProgress downloadProgress = new DownloadProgress();
            downloadProgress.setUrl(first);
            downloadProgress.setSource(second);
            downloadProgress.urlType = SourceType.INSTAGRAM;
            downloadProgress.setFileTitle(FileNameUtils.nameFromUrl(first) + ".mp4");
            fragment.startDownload(downloadProgress);
            return;
        }
        LikeeFragment fragment = (LikeeFragment) owner;
        ArrayList<DownloadProgress> videos = new ArrayList<>();
        try {
            JSONObject video = new JSONObject(first);
            String url = video.getString("contentUrl");
            DownloadProgress downloadProgress = new DownloadProgress();
            downloadProgress.setUrl(url);
            downloadProgress.setSource(second);
            downloadProgress.urlType = second.contains("tiktok") ? SourceType.TOKTOK : SourceType.LIKEE;
            downloadProgress.setFileTitle(FileNameUtils.nameFromUrl(url) + ".mp4");
            // thumbnailUrl is a text or a list of texts
            JSONArray thumbnails = video.optJSONArray("thumbnailUrl");
            downloadProgress.setFileThumbnail(thumbnails != null ? thumbnails.optString(0) : video.optString("thumbnailUrl"));
            videos.add(downloadProgress);
        } catch (Exception e) {
            // The user may have left the screen, and then there is nothing to tell.
            Activity activity = fragment.getActivity();
            if (activity != null) activity.runOnUiThread(() -> {
                fragment.hideProgress();
                Toast.makeText(fragment.requireContext(), "Failed!", Toast.LENGTH_SHORT).show();
            });
            return;
        }
        // Kind 4 hides the progress and shows the sheet
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new TaskRunnable(fragment, videos));
    }
}
