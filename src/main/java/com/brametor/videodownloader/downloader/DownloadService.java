package com.brametor.videodownloader.downloader;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.ui.actions.SmallTaskRunnable;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.MutableLiveData;

import callbacks.DownloadTaskListener;
import callbacks.EnqueueCallback;
import callbacks.GallerySaveRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.player.PlayerActivity;
import com.brametor.videodownloader.ui.ProcessingActivity;

import core.DownloadChunk;
import core.Downloader;
import core.FileStorageResolver;
import core.LogWriter;
import core.ServerDownloader;
import core.StorageUtils;
import core.TaggedLogger;
import core.WorkerHandler;

import database.DownloadDatabaseManager;
import database.DownloadDatabaseWrapper;

import defaults.FetchDefaultValues;

import fetch.DownloadError;
import fetch.DownloadItem;
import fetch.DownloadListener;
import fetch.DownloadPriority;
import fetch.DownloadRequest;
import fetch.FetchClient;
import fetch.FetchConfig;
import fetch.NetworkMode;
import fetch.SortOrder;

import fetchimpl.FetchClientImpl;
import fetchimpl.ListenerHub;
import fetchimpl.LiveConfig;
import fetchimpl.ModulesRegistry;

import groups.GroupInfoSource;

import migration.MigrationStep1;
import migration.MigrationStep2;
import migration.MigrationStep3;
import migration.MigrationStep4;
import migration.MigrationStep5;
import migration.MigrationStep6;
import migration.SchemaMigration;

import app.model.DownloadProgress;
import app.model.DownloadedFile;

import modules.SharedModule;

import notifications.ExpandedTextStyle;
import notifications.NotificationBuilder;
import notifications.NotificationStyle;

import app.adapter.DelegateHolder;

import app.download.dao.DownloadViewModel;

import app.media.ActionRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A background service responsible for downloading files using the Fetch library.
 * <p>
 * The service manages the state of download notifications and publishes the list
 * of downloads through a LiveData instance, enabling observers to be notified of changes.
 * <p>
 * The service uses a foreground notification to indicate ongoing download activity.
 * Each download task is represented as an instance of DownloadTask, which
 * contains details about the download including its status and progress.
 */
public class DownloadService extends Service {
    public final MutableLiveData<ArrayList<DownloadTask>> downloadsLiveData = new MutableLiveData<>();
    public final LocalBinder binder = new LocalBinder();
    public FetchClient fetchDownloader;
    public final ArrayList<DownloadTask> downloads = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DownloadViewModel downloadRepository;
    public static boolean useBroadcastClick = false;
    public boolean foregroundStarted = false;
    public DownloadControlBroadcast controlReceiver;
    public NotificationManager notificationManager;

    /**
     * Called when a client binds to the service.
     *
     * @param intent the Intent that was used to bind to this service.
     * @return The binder object that clients can use to communicate with the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder object that allows the client to interact with the service.
        return binder;
    }

    /**
     * Called when all clients have unbound from the service.
     *
     * @param intent The Intent that was used to unbind from the service.
     * @return true so that {@link #onRebind(Intent)} is called when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // Log the method call to track unbinding of services.
        Log.d("DownloadService", "onUnbind");
        return true;
    }

    /**
     * This method is called by the system when the service is first created.
     * It initializes the Fetch library for downloading files, sets up the download
     * repository, and creates broadcast receivers for download control.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The in-progress tab shows its empty view until a download is added.
        downloadsLiveData.setValue(downloads);

        // Create a context for the app
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullParameter(appContext, "context");
        Context context = appContext.getApplicationContext();

        // Default components for the Fetch configuration
        Downloader downloader = FetchDefaultValues.downloader;
        DownloadError downloadError = FetchDefaultValues.error;

        NetworkMode globalNetworkMode = NetworkMode.GLOBAL_OFF; // Global network type
        LogWriter logger = FetchDefaultValues.logger; // Logger
        ServerDownloader fileServerDownloader = FetchDefaultValues.fileServerDownloader; // File server downloader

        Intrinsics.checkNotNullExpressionValue(context, "appContext");

        Intrinsics.checkNotNullExpressionValue(context, "appContext");
        String tempDirectory = StorageUtils.getTempDirectory(context);

        FileStorageResolver fileStorageResolver = new FileStorageResolver(context, tempDirectory);

        SortOrder prioritySort = FetchDefaultValues.prioritySort;

        // Disable logging and rename the default logger tag
        if (logger instanceof TaggedLogger) {
            logger.setEnabled(false);
            TaggedLogger taggedLogger = (TaggedLogger) logger;
            String loggerTag = taggedLogger.tag;
            if (Intrinsics.areEqual(loggerTag, "fetch2")) {
                Intrinsics.checkNotNullParameter("LibGlobalFetchLib", "<set-?>");
                taggedLogger.tag = "LibGlobalFetchLib";
            }
        } else {
            logger.setEnabled(false);
        }

        Intrinsics.checkNotNullExpressionValue(context, "appContext");
        // The second argument is the namespace. It must match the "LibGlobalFetchLib" key used
        // with ModulesRegistry.holders.
        FetchConfig fetchConfiguration = new FetchConfig(context, "LibGlobalFetchLib", 1, 2000L,
                false, downloader, globalNetworkMode, logger, true, true, fileServerDownloader, false, true, fileStorageResolver,
                null, null, null, prioritySort, null, 300000L, true, -1, true, null, null);

        Intrinsics.checkNotNullParameter(fetchConfiguration, "fetchConfiguration");

        ModulesRegistry companion = ModulesRegistry.instance;

        Intrinsics.checkNotNullParameter(fetchConfiguration, "fetchConfiguration");
        ModulesRegistry.Modules modules;
        synchronized (ModulesRegistry.lock) {
            Map fetchInstances = ModulesRegistry.holders;
            LinkedHashMap linkedHashMap = (LinkedHashMap) fetchInstances;

            // Reuse the modules of an existing instance with the same namespace
            ModulesRegistry.Holder holder = (ModulesRegistry.Holder) linkedHashMap.get("LibGlobalFetchLib");
            if (holder != null) {
                WorkerHandler handlerWrapper = holder.handlerWrapper;
                DownloadDatabaseWrapper databaseWrapper = holder.databaseWrapper;
                DelegateHolder delegateHolder = holder.provider;
                GroupInfoSource groupInfoSource = holder.groupInfo;
                Handler handler = holder.handler;
                l0_2 coordinator = holder.coordinator;
                ListenerHub listenerHub = holder.listenerHub;

                modules = new ModulesRegistry.Modules(fetchConfiguration, handlerWrapper, databaseWrapper,
                        delegateHolder, groupInfoSource, handler, coordinator, listenerHub);
            } else {
                WorkerHandler handlerWrapper = new WorkerHandler("LibGlobalFetchLib", null);
                LiveConfig liveConfig = new LiveConfig("LibGlobalFetchLib");

                // The steps are handed to the database manager in this array order.
                SchemaMigration[] migrations = {new MigrationStep1(), new MigrationStep2(), new MigrationStep3(), new MigrationStep4(),
                        new MigrationStep5(), new MigrationStep6()};

                String tempDirectory2 = StorageUtils.getTempDirectory(context);
                FileStorageResolver storageResolver = new FileStorageResolver(context, tempDirectory2);

                DownloadDatabaseManager databaseManager = new DownloadDatabaseManager(context, "LibGlobalFetchLib", logger, migrations, liveConfig, true, storageResolver);

                DownloadDatabaseWrapper databaseWrapper = new DownloadDatabaseWrapper(databaseManager);
                DelegateHolder delegateHolder = new DelegateHolder(databaseWrapper);

                l0_2 coordinator = new l0_2("LibGlobalFetchLib");

                GroupInfoSource groupInfoSource = new GroupInfoSource("LibGlobalFetchLib", delegateHolder);

                Handler mainHandler = ModulesRegistry.mainHandler;

                ListenerHub listenerHub = new ListenerHub("LibGlobalFetchLib", groupInfoSource, delegateHolder, mainHandler);

                modules = new ModulesRegistry.Modules(fetchConfiguration, handlerWrapper, databaseWrapper,
                        delegateHolder, groupInfoSource, mainHandler, coordinator, listenerHub);

                SharedModule initRequest = modules.sharedModule;

                // The holder records the newly built modules so that a later onCreate in the same
                // process takes the reuse branch above.
                ModulesRegistry.Holder newHolder = new ModulesRegistry.Holder(handlerWrapper, databaseWrapper, delegateHolder,
                        groupInfoSource, mainHandler, coordinator, listenerHub, initRequest);
                fetchInstances.put("LibGlobalFetchLib", newHolder);
            }

            WorkerHandler usedHandler = modules.handlerWrapper;
            // This lock is taken while ModulesRegistry.lock is held. Any other code that needs
            // both must take them in the same order to avoid a deadlock.
            synchronized (usedHandler.lock) {
                // Count another user of the handler unless it is closed
                if (!usedHandler.closed) {
                    usedHandler.usageCount++;
                }
            }

        }

        Intrinsics.checkNotNullParameter(modules, "modules");

        // Create the Fetch instance from the shared modules
        fetchDownloader =
                new FetchClientImpl(
                        modules.config.namespace, // Namespace
                        modules.config, // Configuration
                        modules.handlerWrapper,
                        modules.handler,
                        modules.taskHandler,
                        modules.config.logger, // Logger
                        modules.listenerHub,
                        modules.databaseWrapper
                );


        // Retrieve the current application instance
        Application currentApplication = getApplication();

        // Initialize the download repository with the current application context
        downloadRepository = new DownloadViewModel(currentApplication);
        // The startup task runs on its own thread, so onCreate does not wait for it.
        SmallTaskRunnable startupTask = new SmallTaskRunnable(this);

        // Run the startup task on a background thread
        new Thread(startupTask).start();

        // Register a broadcast receiver to handle control actions for downloads
        registerReceiver(controlReceiver = new DownloadControlBroadcast(downloads),
                new IntentFilter("com.brametor.videodownloader.PLAY_PAUSE"));

        // Initialize the NotificationManager for managing notifications
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Represents a download task for a specific URL. This class manages the download process,
     * including progress updates, notifications, and download state changes. It utilizes
     * a Fetch instance to handle file downloads and provides callbacks for various download events.
     */
    public class DownloadTask {

        public final MutableLiveData<DownloadProgress> progressLiveData; // LiveData to observe download progress
        public final DownloadProgress download; // The download progress object
        public final RemoteViews notificationView; // Notification view for displaying download status
        public final File file; // The file where the download will be saved
        public final Notification notification; // Notification object for the download
        public DownloadTaskListener listener; // Listener for download events
        public final DownloadService service = DownloadService.this; // The service that runs this task

        /**
         * Constructor for the DownloadTask class.
         *
         * @param downloadProgress The progress object containing download details.
         */
        public DownloadTask(DownloadProgress downloadProgress) {
            // Determine the directory to save the file based on the Android SDK version
            File directory = Build.VERSION.SDK_INT >= 28 ?
                    DownloadService.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) :
                    new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));

            // Create a new File object for the download location
            this.file = resolveDownloadFile(directory, downloadProgress.fileTitle);
            this.progressLiveData = new MutableLiveData<>(downloadProgress);
            this.download = downloadProgress;

            // Initialize the notification view for the download
            notificationView = new RemoteViews(getPackageName(), R.layout.download_in_progress_view_dialog);
            notificationView.setTextViewText(R.id.tvVideoTitle, downloadProgress.fileTitle);

            // Create a notification builder and configure it
            NotificationBuilder notificationBuilder = new NotificationBuilder(DownloadService.this, "downloader_notification_id");
            notificationBuilder.setOngoing(true);
            // -1 matches the platform value Notification.PRIORITY_LOW.
            notificationBuilder.priority = -1; // Set priority
            notificationBuilder.contentView = notificationView; // Set the custom notification view

            Notification builderNotification = notificationBuilder.notification; // Get the notification object
            builderNotification.contentView = notificationView; // Set content view for the notification
            builderNotification.icon = R.drawable.app_icon; // Set the notification icon

            notification = notificationBuilder.build(); // Build the notification

            // Create a new listener for the download events
            DownloadListener fetchListener = new FetchEvents() {
                /**
                 * Marks the download as completed and stores the downloaded file.
                 *
                 * @param path The path of the saved file.
                 */
                public final void completeDownload(String path) {
                    Service service = DownloadService.this;
                    Toast.makeText(service, service.getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                    // The status is set to 6 before the task leaves the list and before
                    // stopForegroundIfIdle runs, so this task never counts as active.
                    download.status = 6; // Set status to completed

                    // Notify the listener if available
                    if (listener != null)
                        listener.onCompleted();

                    // The removal goes through DownloadTask.equals, which compares the wrapped
                    // DownloadProgress.
                    getOuterService().downloads.remove(DownloadTask.this);
                    downloadsLiveData.setValue(downloads); // Publish the updated downloads list
                    getOuterService().downloadRepository.update(download);

                    DownloadViewModel repository = getOuterService().downloadRepository;
                    // An id of 0 is passed for the new record. The write happens on a separate
                    // thread, away from the caller's thread.
                    DownloadedFile downloadedFile = new DownloadedFile(0, download.fileTitle, path, download.totalSize, download.source);
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNull(downloadedFile, "downloadedFile");
                    new Thread(new ActionRunnable(repository, downloadedFile)).start();

                    stopForegroundIfIdle(DownloadTask.this); // Stop foreground service if idle
                    // With status 6 and success set to true, this cancels the per-download
                    // notification and points its tap action at the player.
                    updateNotification(true);
                }

                @Override
                public void onProgress(DownloadItem fetchDownload, long etaMillis, long bytesPerSecond) {
                    // Update download progress based on the fetched download details
                    if (download.downloadId == fetchDownload.getId()) {
                        download.downloadedSize = fetchDownload.getDownloaded(); // Get downloaded size
                        // Float division, then truncation to int. Example: 512 of 2048 bytes gives
                        // 0.25 × 100 = 25.
                        download.progress = fetchDownload.getTotal() > 0 ? (int) (((float) fetchDownload.getDownloaded() / (float) fetchDownload.getTotal()) * 100) : 0; // Calculate progress percentage (0 while the total is unknown)
                        download.totalSize = fetchDownload.getTotal(); // Get total size of the file
                        download.status = 1; // Set status to downloading

                        // Notify the listener if available
                        if (listener != null)
                            listener.onProgress(fetchDownload.getDownloaded(), fetchDownload.getTotal(), download.progress);
                        progressLiveData.setValue(download); // Update the progress LiveData
                        getOuterService().downloadRepository.update(download); // Update the repository with the new progress
                        updateNotification(false); // Update the notification with the current progress
                    }
                }

                @Override
                public void onResumed(DownloadItem fetchDownload) {
                    // Handle download resumed event
                    if (download.downloadId == fetchDownload.getId()) {
                        // startForeground is only called while foregroundStarted is false, so
                        // repeated start or resume events reuse the existing foreground
                        // notification.
                        showForegroundNotification(DownloadService.this); // Show foreground notification
                        download.status = 1; // Set status to downloading

                        // Notify the listener if available
                        if (listener != null)
                            listener.onStarted();

                        progressLiveData.setValue(download); // Update the progress LiveData
                        updateNotification(false); // Update the notification
                        getOuterService().downloadRepository.update(download); // Update the repository with the new status
                    }
                }

                @Override
                public void onCompleted(DownloadItem fetchDownload) {
                    // Handle download completion by saving it to the appropriate location
                    if (download.downloadId == fetchDownload.getId()) {
                        try {
                            // On Android Q and later, saving runs on a new thread. This catch only
                            // covers starting that thread, not failures inside it. Below Q, the
                            // file already at its final path is reported directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // For Android Q and above, handle saving to the gallery
                                Thread thread = new Thread(new GallerySaveRunnable(this, 0));
                                thread.start();
                            } else {
                                // The absolute path is what gets stored in the DownloadedFile
                                // record.
                                completeDownload(file.getAbsolutePath()); // Handle completion for older versions
                            }
                        } catch (Exception e) {
                            Log.d("DownloadService", "saveToGallery: "); // Log any exceptions
                        }
                    }
                }

                @Override
                public void onWaiting(DownloadItem fetchDownload) {
                    // Handle download waiting to continue
                    if (download.downloadId == fetchDownload.getId()) {
                        download.status = 3; // Set status to waiting

                        // Notify the listener if available
                        if (listener != null)
                            listener.onResumed();

                        progressLiveData.setValue(download); // Update the progress LiveData
                        getOuterService().downloadRepository.update(download); // Update the repository with the new status
                        updateNotification(false); // Update the notification with the waiting status
                    }
                }

                @Override
                public void onAdded(DownloadItem fetchDownload) {
                }

                @Override
                public void onDeleted(DownloadItem fetchDownload) {
                }

                @Override
                public void onPaused(DownloadItem fetchDownload) {
                    // Handle download being paused
                    if (download.downloadId == fetchDownload.getId()) {
                        download.status = 2; // Set status to paused

                        // Notify the listener if available
                        if (listener != null)
                            listener.onPaused();

                        progressLiveData.setValue(download); // Update the progress LiveData
                        getOuterService().downloadRepository.update(download); // Update the repository with the new status
                        updateNotification(false); // Update the notification with the paused status
                    }
                }

                @Override
                public void onRemoved(DownloadItem fetchDownload) {
                }

                @Override
                public void onStarted(DownloadItem fetchDownload, List<? extends DownloadChunk> chunks, int chunkCount) {
                    // Handle download start
                    if (download.downloadId == fetchDownload.getId()) {
                        showForegroundNotification(DownloadService.this); // Show foreground notification
                        download.status = 1; // Set status to downloading

                        // Notify the listener if available
                        if (listener != null)
                            listener.onStarted();

                        progressLiveData.setValue(download); // Update the progress LiveData
                        updateNotification(false); // Update the notification
                        getOuterService().downloadRepository.update(download); // Update the repository with the new status
                    }
                }

                @Override
                public void onCancelled(DownloadItem fetchDownload) {
                    // Remove the notification of this download
                    if (download.downloadId == fetchDownload.getId()) {
                        getOuterService().notificationManager.cancel((int) download.rowId);
                        // Keep the cancelled status (5), even over a progress event that came in
                        // before the cancel, and leave the foreground once nothing runs
                        download.status = 5;
                        getOuterService().downloadRepository.update(download);
                        stopForegroundIfIdle(DownloadTask.this);
                    }
                }

                @Override
                public void onQueued(DownloadItem fetchDownload, boolean on) {
                }

                @Override
                public void onError(DownloadItem fetchDownload, DownloadError error, Throwable th) {
                    // Handle download errors
                    if (download.downloadId == fetchDownload.getId()) {
                        // Errored tasks stay in the downloads list. Tapping the control button for
                        // them goes to markWaiting through the receiver.
                        download.status = 4; // Set status to error

                        // Notify the listener if available
                        if (listener != null)
                            listener.onError(th);

                        getOuterService().downloadRepository.update(download); // Update the repository with the error status
                        Log.d("DownloadService", "onError: " + th.getMessage()); // Log the error message
                        stopForegroundIfIdle(DownloadTask.this); // Stop foreground service if idle
                        updateNotification(false); // Update the notification
                    }
                }

                @Override
                public void onBlockUpdated(DownloadItem fetchDownload, DownloadChunk fetchDownloadBlock, int chunkCount) {
                }
            };

            // Set the listener for the fetch downloader
            fetchDownloader.addListener(fetchListener);
        }

        /**
         * Stops the foreground service if there are no active downloads.
         *
         * @param downloadTask {@link DownloadTask} The download task to check.
         */
        public static void stopForegroundIfIdle(DownloadTask downloadTask) {
            // Check if there are any active downloads
            for (DownloadTask task : downloadTask.getService().downloads) {
                // Statuses 1 (downloading), 2 (paused) and 3 (waiting) keep the service in the
                // foreground. Tasks with 4 (error) or 6 (completed) do not.
                if (task.download.status == 1 || task.download.status == 2 || task.download.status == 3) {
                    return; // Don't stop the service if there are active downloads
                }
            }
            // If no active downloads, stop the foreground service
            downloadTask.getService().stopForeground(true);
            // A later download shows the foreground notification again.
            downloadTask.getService().foregroundStarted = false;
        }

        /**
         * Pauses the download task.
         */
        public void pause() {
            // The status is set locally without waiting for the onPaused callback, so the
            // notification shows "Paused!" at once. onPaused later sets the same value.
            fetchDownloader.pause(download.downloadId); // Pause the download in the fetch downloader
            this.download.status = 2; // Set the status to paused
            updateNotification(false); // Update the notification to reflect the paused status
        }

        /**
         * Resumes the download task and marks it as waiting.
         */
        public void markWaiting() {
            // After the resume call the task shows as waiting (3). The onStarted or onResumed
            // callback later moves it to 1.
            fetchDownloader.resume(download.downloadId); // Resume the download in the fetch downloader
            this.download.status = 3; // Set the status to waiting
            if (this.listener != null) this.listener.onResumed(); // Notify listeners of the waiting status
            updateNotification(false); // Update the notification to reflect the waiting status
        }

        /**
         * Updates the notification with the current download progress and status.
         *
         * @param success A boolean indicating if the download was successful.
         */
        public final void updateNotification(boolean success) {
            // Create an intent to play the downloaded content
            Intent playFileIntent = new Intent(DownloadService.this.getApplicationContext(), PlayerActivity.class);
            playFileIntent.setData(Uri.fromFile(this.file)); // Set the file URI

            // Create a pending intent for pausing or resuming the download. The row id as request
            // code keeps each download's extra apart.
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(
                    DownloadService.this.getApplicationContext(),
                    (int) download.rowId,
                    new Intent("com.brametor.videodownloader.PLAY_PAUSE")
                            .putExtra("download_progress", download),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Create an intent to go to the source URL, as the in-progress row's source button does
            Intent goToIntent = new Intent(DownloadService.this.getApplicationContext(), ProcessingActivity.class);
            goToIntent.putExtra("key_url_type", download.urlType.name()).putExtra("source_url", download.source); // Set the source URL

            // Create a pending intent for navigating to the source
            PendingIntent goToSourcePendingIntent = PendingIntent.getActivity(
                    DownloadService.this.getApplicationContext(),
                    (int) download.rowId,
                    goToIntent.putExtra("download_progress", download),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Update the notification view with the pending intents and progress
            notificationView.setOnClickPendingIntent(R.id.btnDownloadControl, pausePendingIntent);
            notificationView.setOnClickPendingIntent(R.id.btnGotoSource, goToSourcePendingIntent);
            notificationView.setProgressBar(R.id.progressDownload, 100, download.progress, false);

            // Create a pending intent for playing the content
            PendingIntent playFilePendingIntent = PendingIntent.getActivity(
                    DownloadService.this.getApplicationContext(),
                    0,
                    playFileIntent,
                    0);

            // Set up the broadcast pending intent based on whether to use broadcast clicks
            PendingIntent pendingIntent;
            // The static flag chooses between a broadcast and a direct MainActivity launch for the
            // notification tap. Both carry "key_download_completed": 2 while incomplete, 3 once
            // completed.
            if (useBroadcastClick) {
                Intent notificationClickIntent = new Intent("com.brametor.videodownloader.ACTION_NOTIFICATION_CLICK");
                if (!success) {
                    notificationClickIntent.putExtra("key_download_completed", 2); // Download incomplete
                } else {
                    notificationClickIntent.putExtra("key_download_completed", 3); // Download completed
                }

                pendingIntent = PendingIntent.getBroadcast(DownloadService.this.getApplicationContext(), 0, notificationClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Intent mainActivityIntent = new Intent(DownloadService.this.getApplicationContext(), MainActivity.class);
                if (!success) mainActivityIntent.putExtra("key_download_completed", 2); // Download incomplete
                else mainActivityIntent.putExtra("key_download_completed", 3); // Download completed

                pendingIntent = PendingIntent.getActivity(DownloadService.this.getApplicationContext(), 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Set the content intent for the notification
            notification.contentIntent = pendingIntent;

            // Update the notification text based on the download status
            if (this.download.status == 5) {
                notificationView.setTextViewText(R.id.tvProgressInfo, "Canceled!");
                notificationView.setImageViewResource(R.id.btnDownloadControl, R.drawable.ic_retry);
                Toast.makeText(DownloadService.this, "Download Cancel!", Toast.LENGTH_SHORT).show();
                try {
                    DownloadService.this.notificationManager.cancel((int) download.rowId);
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            } else if (this.download.status == 6) {
                notificationView.setViewVisibility(R.id.btnDownloadControl, View.GONE);
                notificationView.setProgressBar(R.id.progressDownload, 100, 100, false);
                playFileIntent.putExtra("key_download_completed", 2);
                notification.contentIntent = playFilePendingIntent;
                notificationView.setTextViewText(R.id.tvProgressInfo, "completed!");
                try {
                    DownloadService.this.notificationManager.cancel((int) download.rowId);
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            } else if (this.download.status == 4) {
                notificationView.setTextViewText(R.id.tvProgressInfo, "Failed!");
                notificationView.setImageViewResource(R.id.btnDownloadControl, R.drawable.ic_retry);
                Toast.makeText(DownloadService.this, "Download Failed!", Toast.LENGTH_SHORT).show();
                try {
                    DownloadService.this.notificationManager.cancel((int) download.rowId);
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            } else if (this.download.status == 2) {
                notificationView.setTextViewText(R.id.tvProgressInfo, "Paused!");
                notificationView.setImageViewResource(R.id.btnDownloadControl, R.drawable.ic__start_arrow);

                try {
                    if(DownloadService.this.downloads.size() > 1) {
                        DownloadService.this.notificationManager.cancel((int) download.rowId);
                    }else {
                        DownloadService.this.notificationManager.notify((int) download.rowId, notification);
                    }
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            } else if (this.download.status == 1) {
                notificationView.setImageViewResource(R.id.btnDownloadControl, R.drawable.ic_pause);
                // Example: 5,242,880 of 20,971,520 bytes at 25% shows "5.00 MB/20.00 MB  25%". The
                // decimal separator follows the default locale.
                notificationView.setTextViewText(R.id.tvProgressInfo, String.format(Locale.getDefault(),
                        "%.2f MB/%.2f MB  %d%%",
                        (this.download.downloadedSize / 1024f) / 1024f,
                        (this.download.totalSize / 1024f) / 1024f, this.download.progress));
                try {
                    DownloadService.this.notificationManager.notify((int) download.rowId, notification);
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            } else if (this.download.status == 3) {
                notificationView.setTextViewText(R.id.tvProgressInfo, "Please Wait...");
                notificationView.setImageViewResource(R.id.btnDownloadControl, R.drawable.ic_pause);
                try {
                    DownloadService.this.notificationManager.notify((int) download.rowId, notification);
                } catch (Exception e) {
                    Log.e("DownloadService", "updateNotification: ", e); // Log exceptions if they occur
                }
            }
        }

        /**
         * Compares this DownloadTask with another object for equality. Two DownloadTask
         * instances are considered equal if their DownloadProgress objects are equal.
         *
         * @param o The object to compare with this DownloadTask.
         * @return true if the specified object is equal to this DownloadTask,
         * false otherwise.
         */
        @Override
        public boolean equals(Object o) {
            // Check if the same instance is being compared
            if (this == o) return true;

            // Check for null or different class
            if (o == null || getClass() != o.getClass()) return false;

            // Cast to DownloadTask for comparison
            DownloadTask that = (DownloadTask) o;

            // Compare the wrapped DownloadProgress instances
            return download.equals(that.download);
        }

        /**
         * Returns a hash code for this DownloadTask. The hash code is based
         * on the wrapped DownloadProgress.
         *
         * @return A hash code value for this DownloadTask.
         */
        @Override
        public int hashCode() {
            // This stays consistent with equals by hashing only the wrapped progress.
            return Objects.hash(download);
        }

        /**
         * Returns the reference to the outer DownloadService instance.
         *
         * @return The enclosing DownloadService instance.
         */
        private DownloadService getService() {
            return DownloadService.this;
        }

        final DownloadService getOuterService() {
            return DownloadService.this;
        }

        /**
         * The task's listener of the download engine's events. On Android 10 and later
         * GallerySaveRunnable finishes the download through completeDownload.
         */
        public abstract class FetchEvents implements DownloadListener {
            public abstract void completeDownload(String path);

            public DownloadTask getTask() {
                return DownloadTask.this;
            }
        }
    }

    /**
     * This method is called when the service is being destroyed.
     * The method is responsible for releasing resources that the service is using.
     */
    @Override
    public void onDestroy() {
        // Unregister the control receiver to prevent memory leaks
        unregisterReceiver(controlReceiver);
        super.onDestroy();
    }

    /**
     * This method is called when the service is started.
     * It takes an intent which carries the download to start.
     *
     * @param intent  The Intent supplied to start the service.
     * @param flags   Additional data about this request
     * @param startId A unique integer representing this specific request to start a service.
     * @return The value that tells the system what to do if the service is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        DownloadProgress downloadProgress = intent.getParcelableExtra("start_download_command");

        // Store the download and keep its row id
        DownloadViewModel repository = this.downloadRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNull(downloadProgress, "downloadProgress");
        // The row id must be set before the task is built. updateNotification posts and cancels
        // the per-download notification under (int) rowId, which keeps only the low 32 bits.
        downloadProgress.rowId = repository.dao.insert(downloadProgress);

        DownloadTask downloadTask = new DownloadTask(downloadProgress);

        DownloadRequest request = new DownloadRequest(downloadTask.download.url, downloadTask.file.getAbsolutePath());
        request.setPriority(DownloadPriority.HIGH);
        request.setNetworkMode(NetworkMode.ALL);


        // The DownloadTask constructor has already registered its listener, so no event for this
        // request can arrive before a listener exists.
        fetchDownloader.enqueue(request, new EnqueueCallback(downloadTask, 0), new EnqueueCallback(downloadTask, 1));

        // The task joins the shared list after enqueueing. The control receiver and
        // stopForegroundIfIdle both read this same list object.
        downloads.add(downloadTask);
        downloadsLiveData.setValue(downloads);

        // Return flag to indicate that the service will not be restarted if killed
        return START_NOT_STICKY;
    }

    /**
     * A BroadcastReceiver that handles control actions for download entries,
     * such as pausing and resuming downloads. This receiver listens for
     * intents specifying play/pause actions and updates the state of the
     * download accordingly.
     */
    public static class DownloadControlBroadcast extends BroadcastReceiver {
        public ArrayList<DownloadTask> downloads;

        /**
         * Default constructor for DownloadControlBroadcast.
         */
        public DownloadControlBroadcast() {
        }

        /**
         * Constructor that initializes the DownloadControlBroadcast with the list
         * of current download tasks.
         *
         * @param downloadList ArrayList<DownloadTask> A list of current downloads.
         */
        public DownloadControlBroadcast(ArrayList<DownloadTask> downloadList) {
            // The list is shared with the service. The no-argument constructor leaves it null,
            // which onReceive checks for.
            downloads = downloadList;
        }

        /**
         * Callback for handling broadcast events. Processes intents to control
         * download actions based on the specified action.
         *
         * @param context The context in which the receiver is running.
         * @param intent  The Intent being received, containing the action and data.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    // A null action or a missing "download_progress" extra throws here. The outer
                    // catch logs it, and nothing changes.
                    if (intent.getAction().equals("com.brametor.videodownloader.PLAY_PAUSE")) {
                        DownloadProgress downloadProgress = intent.getParcelableExtra("download_progress");
                        if (downloads != null) {
                            for (DownloadTask task : downloads) {
                                // Tasks are matched by downloadId, because the extra is a
                                // parcelled copy and never the task's own object. A downloading
                                // task is paused. Any other matching status is resumed and marked
                                // waiting.
                                if (task.download.status == 1 && task.download.downloadId == downloadProgress.downloadId) {
                                    task.pause();
                                } else if (task.download.downloadId == downloadProgress.downloadId) {
                                    task.markWaiting();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("DownloadService", "onReceive: ", e);
            }
        }
    }

    /**
     * Resolves the target file for a download inside the given directory.
     *
     * @param directory The directory the download is stored in.
     * @param name      The file name of the download.
     * @return The file inside the directory.
     */
    private static File resolveDownloadFile(File directory, String name) {
        // Keeps the download inside the target directory. The check compares canonical paths, so
        // "." and ".." segments and symlinks are resolved first. Example: a title "../x.mp4" first
        // resolves outside the directory. It is then retried as just its last component, "x.mp4".
        // If that still escapes (for example a title of ".."), an IllegalArgumentException is
        // thrown. The DownloadTask constructor and onStartCommand let that exception propagate.
        File target = new File(directory, name);
        try {
            String base = (directory != null ? directory : new File("")).getCanonicalPath();
            // The trailing separator stops a sibling that shares the prefix from passing. Example:
            // with base "/a/dl", the path "/a/dlx/f" would match a bare prefix but fails "/a/dl/".
            // If the directory is null, the base is the process working directory.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (!target.getCanonicalPath().startsWith(prefix)) {
                // File.getName drops every parent segment, so only the last name component of the
                // title is kept.
                target = new File(directory, new File(name).getName());
                if (!target.getCanonicalPath().startsWith(prefix)) {
                    throw new IllegalArgumentException("Invalid file name: " + name);
                }
            }
        } catch (IOException e) {
            // Failure to canonicalize is reported the same way as an escaping name, so callers
            // only need to handle one exception type.
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
        return target;
    }

    public static void showForegroundNotification(DownloadService context) {
        // foregroundStarted stops a second startForeground call on this instance. It is set only
        // after startForeground returns.
        if(!context.foregroundStarted) {
            Intent resultIntent = new Intent(context, MainActivity.class);
            NotificationBuilder builder = new NotificationBuilder(context, "downloader_notification_id");
            builder.notification.icon = R.drawable.app_icon;
            builder.setContentTitle("Video Downloader");
            builder.contentText = NotificationBuilder.limitText("Now you can download videos!");

            NotificationStyle bigText = new ExpandedTextStyle();
            if(builder.style != bigText) {
                builder.style = bigText;
                bigText.setBuilder(builder);
            }

            builder.setOngoing(true);
            builder.contentIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
            // The foreground notification always uses id -2. Per-download notifications use their
            // row id, which starts at 1, so the two never meet.
            context.startForeground(-2, builder.build());
            context.foregroundStarted = true;
        }
    }

    /**
     * A Binder subclass returned to clients that bind to the service.
     */
    public class LocalBinder extends ServiceConnector {
    }

    /**
     * What a bound client receives: connection is this service.
     */
    public class ServiceConnector extends Binder {
        public final DownloadService connection = DownloadService.this;
    }
}
