// Stand-in for Fetch2's Fetch interface (not served): the calls the app makes on its download engine.
package fetch;

public interface FetchClient {
    // Events of every download go to the listener, on the main thread.
    FetchClient addListener(DownloadListener listener);

    // Queues the request; ok gets the request, or err the reason, on the main thread.
    FetchClient enqueue(DownloadRequest request, Func<? super DownloadRequest> ok, Func<? super DownloadError> err);

    // Stops a queued or running download and keeps what was written.
    FetchClient pause(int id);

    // Queues a paused, failed or cancelled download again; it goes on from the bytes already written.
    FetchClient resume(int id);

    // Cancels the download; the bytes written stay.
    FetchClient cancel(int id);
}
