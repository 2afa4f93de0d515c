// Stand-in for Fetch2's Priority (not served). This engine takes the downloads in the order queued.
package fetch;

public enum DownloadPriority {
    LOW, NORMAL, HIGH
}
