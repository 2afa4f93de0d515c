// Stand-in for Fetch2's Request (not served): what to download (url) and where to (file).
package fetch;

public class DownloadRequest {
    public final String url;
    public final String file;
    public DownloadPriority priority = DownloadPriority.NORMAL;
    public NetworkMode networkMode = NetworkMode.ALL;

    public DownloadRequest(String url, String file) {
        this.url = url;
        this.file = file;
    }

    // The same url and file give the same id, as in Fetch.
    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public void setPriority(DownloadPriority priority) {
        this.priority = priority;
    }

    public void setNetworkMode(NetworkMode networkMode) {
        this.networkMode = networkMode;
    }
}
