package com.brametor.videodownloader;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.brametor.videodownloader.ads.AppOpenManager;

/**
 * The app's Application, set in the manifest. It creates the notification channel DownloadService
 * posts to and the app-open ad manager, which follows the activities from then on.
 */
public class DownloaderApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Channels exist from API 26 on; below that the notifications need none.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("downloader_notification_id",
                    "Downloads", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
