package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image and stores it in the gallery (Pictures), off the main thread. The outcome
 * goes back to the fragment on the main thread: ResultRunnable kind 0 (saved toast) and kind 1
 * (finishTask) on success, kind 2 (hide progress and error toast) on failure.
 */
public final class SaveImageTask implements Runnable {
    public final String imageUrl;
    public final String imageTitle;
    public final DownloadFragment fragment;

    public SaveImageTask(String imageUrl, String imageTitle, DownloadFragment fragment) {
        this.imageUrl = imageUrl;
        this.imageTitle = imageTitle;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            save(fragment.requireContext().getApplicationContext());
            mainHandler.post(new ResultRunnable(fragment, 0));
            mainHandler.post(new ResultRunnable(fragment, 1));
        } catch (Exception e) {
            mainHandler.post(new ResultRunnable(fragment, 2));
        }
    }

    private void save(Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            String mimeType = connection.getContentType() != null && connection.getContentType().startsWith("image/")
                    ? connection.getContentType() : "image/jpeg";
            try (InputStream in = connection.getInputStream()) {
                // From Android 10 the gallery is written through MediaStore, which needs no storage
                // permission. Before that the file goes to the public Pictures folder and is scanned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageTitle);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        throw new IOException("No gallery entry for " + imageTitle);
                    }
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        copy(in, out);
                    }
                } else {
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("Cannot create " + folder);
                    }
                    File file = new File(folder, imageTitle);
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("No output stream");
        }
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
