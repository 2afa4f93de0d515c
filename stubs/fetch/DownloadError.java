// Stand-in for Fetch2's Error (not served): why a download or a request failed.
package fetch;

public final class DownloadError {
    public static final DownloadError NONE = new DownloadError("NONE", null);
    // A download with the same id or the same file is already queued, running, paused or done.
    public static final DownloadError REQUEST_ALREADY_EXIST = new DownloadError("REQUEST_ALREADY_EXIST", null);

    public final String name;
    public final Throwable throwable;

    public DownloadError(String name, Throwable throwable) {
        this.name = name;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return name;
    }
}
