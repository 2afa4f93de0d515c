// Stand-in for Fetch2's DownloadInfo (not served): the engine's record of one download. Events carry
// copies, so the main thread reads values that no longer change. ic.a_2 is its short name (S = id).
package fetchimpl;

import fetch.DownloadError;
import fetch.DownloadItem;
import fetch.DownloadRequest;

import java.net.HttpURLConnection;

public final class DownloadInfo implements DownloadItem, ic.a_2 {
    public enum Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED }

    // What a running download is asked to stop for.
    public enum Stop { NONE, PAUSE, CANCEL }

    public final int id;
    public final String url;
    public final String file;
    public volatile long downloaded;
    public volatile long total = -1;
    public Status status = Status.QUEUED;
    public DownloadError error = DownloadError.NONE;
    public volatile Stop stop = Stop.NONE;
    // The open connection of the running download, so that a pause or cancel can break a blocked read.
    public volatile HttpURLConnection connection;

    public DownloadInfo(DownloadRequest request) {
        this(request.getId(), request.url, request.file);
    }

    private DownloadInfo(int id, String url, String file) {
        this.id = id;
        this.url = url;
        this.file = file;
    }

    public DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(id, url, file);
        copy.downloaded = downloaded;
        copy.total = total;
        copy.status = status;
        copy.error = error;
        return copy;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int S() {
        return id;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }
}
