// Stand-in for Fetch2's default values (not served).
package defaults;

import core.Downloader;
import core.LogWriter;
import core.ServerDownloader;
import core.TaggedLogger;

import fetch.DownloadError;
import fetch.SortOrder;

public final class FetchDefaultValues {
    public static final Downloader downloader = new Downloader();
    public static final DownloadError error = DownloadError.NONE;
    public static final LogWriter logger = new TaggedLogger(false, "fetch2");
    public static final ServerDownloader fileServerDownloader = new ServerDownloader();
    public static final SortOrder prioritySort = SortOrder.ASC;

    private FetchDefaultValues() {
    }
}
