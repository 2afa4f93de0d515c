// Stand-in for Fetch2's FetchImpl (not served): takes the app's calls and hands them to the engine on
// the worker thread; answers and events come back on the main thread.
package fetchimpl;

import android.os.Handler;

import core.LogWriter;
import core.WorkerHandler;

import database.DownloadDatabaseWrapper;

import fetch.DownloadError;
import fetch.DownloadListener;
import fetch.DownloadRequest;
import fetch.FetchClient;
import fetch.FetchConfig;
import fetch.Func;

public final class FetchClientImpl implements FetchClient {
    public final String namespace;
    public final FetchConfig config;
    private final WorkerHandler handlerWrapper;
    private final Handler uiHandler;
    private final FetchHandler fetchHandler;
    private final ListenerHub listenerHub;

    public FetchClientImpl(String namespace, FetchConfig config, WorkerHandler handlerWrapper, Handler uiHandler,
            FetchHandler fetchHandler, LogWriter logger, ListenerHub listenerHub, DownloadDatabaseWrapper databaseWrapper) {
        this.namespace = namespace;
        this.config = config;
        this.handlerWrapper = handlerWrapper;
        this.uiHandler = uiHandler;
        this.fetchHandler = fetchHandler;
        this.listenerHub = listenerHub;
    }

    @Override
    public FetchClient addListener(DownloadListener listener) {
        listenerHub.addListener(listener);
        return this;
    }

    @Override
    public FetchClient enqueue(DownloadRequest request, Func<? super DownloadRequest> ok, Func<? super DownloadError> err) {
        handlerWrapper.post(() -> {
            DownloadError error = fetchHandler.enqueue(request);
            // The answer is posted before the download starts, so it reaches the main thread before
            // any event of the download.
            uiHandler.post(() -> {
                if (error == null) {
                    if (ok != null) ok.call(request);
                } else if (err != null) {
                    err.call(error);
                }
            });
            fetchHandler.startNext();
        });
        return this;
    }

    @Override
    public FetchClient pause(int id) {
        handlerWrapper.post(() -> fetchHandler.pause(id));
        return this;
    }

    @Override
    public FetchClient resume(int id) {
        handlerWrapper.post(() -> fetchHandler.resume(id));
        return this;
    }

    @Override
    public FetchClient cancel(int id) {
        handlerWrapper.post(() -> fetchHandler.cancel(id));
        return this;
    }
}
