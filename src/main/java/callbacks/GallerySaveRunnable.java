package callbacks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs on a thread of its own once a download is finished (Android 10 and later): puts a copy of
 * the file into the gallery (Movies/app name), then completes the download on the main thread. The
 * download keeps its own file, whose path the app records.
 */
public final class GallerySaveRunnable implements Runnable {
    public final DownloadService.DownloadTask.FetchEvents listener;
    public final int kind;

    public GallerySaveRunnable(DownloadService.DownloadTask.FetchEvents listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadService.DownloadTask task = listener.getTask();
        DownloadService service = task.service;
        File file = task.file;
        try {
            ContentResolver resolver = service.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/" + service.getString(R.string.app_name));
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            if (uri != null) {
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }
        } catch (Exception e) {
            Log.e("DownloadService", "saveToGallery: ", e);
        }
        String path = file.getAbsolutePath();
        // Completing shows a toast and changes the task list and LiveData, which belong to the main
        // thread.
        service.handler.post(() -> listener.completeDownload(path));
    }
}
