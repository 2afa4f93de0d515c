// Stand-in for Fetch2's FetchConfiguration (not served): the 25 settings in Fetch's order. This engine
// uses the ones it keeps as fields; the others are taken and ignored.
package fetch;

import android.content.Context;
import android.os.Handler;

import core.Downloader;
import core.FileStorageResolver;
import core.LogWriter;
import core.ServerDownloader;

public final class FetchConfig {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final long progressReportingIntervalMillis;
    public final Downloader downloader;
    public final LogWriter logger;
    public final FileStorageResolver storageResolver;
    public final boolean createFileOnEnqueue;

    /**
     * Fetch's configuration keeps every one of these settings, and its engine uses some of the
     * ones dropped here, such as the global network type, auto start and the auto retry count.
     */
    public FetchConfig(Context appContext, String namespace, int concurrentLimit, long progressReportingIntervalMillis,
            boolean loggingEnabled, Downloader downloader, NetworkMode globalNetworkType, LogWriter logger,
            boolean autoStart, boolean retryOnNetworkGain, ServerDownloader fileServerDownloader,
            boolean hashCheckingEnabled, boolean fileExistChecksEnabled, FileStorageResolver storageResolver,
            Object notificationManager, Object databaseManager, Handler backgroundHandler, SortOrder prioritySort,
            String internetCheckUrl, long activeDownloadsCheckInterval, boolean createFileOnEnqueue,
            int maxAutoRetryAttempts, boolean preAllocateFileOnCreation, Object extra1, Object extra2) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.downloader = downloader;
        this.logger = logger;
        this.storageResolver = storageResolver;
        this.createFileOnEnqueue = createFileOnEnqueue;
    }
}
