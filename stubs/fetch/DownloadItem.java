// Stand-in for Fetch2's Download (not served): one download as an event reports it.
package fetch;

public interface DownloadItem {
    int getId();

    // Bytes written to the file so far.
    long getDownloaded();

    // Length of the whole file, or -1 while the server has not told it.
    long getTotal();
}
