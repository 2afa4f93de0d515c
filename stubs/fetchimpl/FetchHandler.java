// Stand-in for Fetch2's FetchHandlerImpl and its download manager (not served): the engine. It queues
// the downloads and runs up to the configured number at a time (the app asks for one), each an HTTP
// GET on a thread of its own; a paused, failed or cancelled download goes on from the bytes already
// written (Range request). Everything but the transfer itself runs on the worker thread.
package fetchimpl;

import core.WorkerHandler;

import database.DownloadDatabaseWrapper;

import fetch.DownloadError;
import fetch.DownloadRequest;
import fetch.FetchConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class FetchHandler {
    private final FetchConfig config;
    private final WorkerHandler worker;
    private final DownloadDatabaseWrapper database;
    private final ListenerHub listeners;
    private final ArrayDeque<DownloadInfo> queue = new ArrayDeque<>();
    private final List<DownloadInfo> running = new ArrayList<>();

    public FetchHandler(FetchConfig config, WorkerHandler worker, DownloadDatabaseWrapper database, ListenerHub listeners) {
        this.config = config;
        this.worker = worker;
        this.database = database;
        this.listeners = listeners;
    }

    /**
     * Adds the request to the queue and returns null, or returns why it was refused: another download
     * with the same id or file that has not failed or been cancelled.
     */
    public DownloadError enqueue(DownloadRequest request) {
        for (DownloadInfo other : database.getAll()) {
            boolean same = other.id == request.getId() || other.file.equals(request.file);
            if (same && other.status != DownloadInfo.Status.FAILED && other.status != DownloadInfo.Status.CANCELLED) {
                return DownloadError.REQUEST_ALREADY_EXIST;
            }
        }
        DownloadInfo download = new DownloadInfo(request);
        if (config.createFileOnEnqueue) {
            try {
                config.storageResolver.createFile(new File(download.file));
            } catch (IOException e) {
                return new DownloadError("FILE_NOT_CREATED", e);
            }
        }
        database.insert(download);
        queue.add(download);
        listeners.onAdded(download.copy());
        listeners.onQueued(download.copy());
        return null;
    }

    // Starts queued downloads while fewer than the limit run.
    public void startNext() {
        while (running.size() < config.concurrentLimit && !queue.isEmpty()) {
            DownloadInfo download = queue.poll();
            download.status = DownloadInfo.Status.DOWNLOADING;
            download.stop = DownloadInfo.Stop.NONE;
            running.add(download);
            listeners.onStarted(download.copy());
            Thread thread = new Thread(() -> transfer(download), config.namespace + " download " + download.id);
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void pause(int id) {
        DownloadInfo download = database.get(id);
        if (download == null) {
            return;
        }
        if (running.contains(download)) {
            stop(download, DownloadInfo.Stop.PAUSE);
        } else if (download.status == DownloadInfo.Status.QUEUED) {
            queue.remove(download);
            download.status = DownloadInfo.Status.PAUSED;
            listeners.onPaused(download.copy());
        }
    }

    // Queues a paused, failed or cancelled download again.
    public void resume(int id) {
        DownloadInfo download = database.get(id);
        if (download == null || download.status == DownloadInfo.Status.QUEUED
                || download.status == DownloadInfo.Status.DOWNLOADING || download.status == DownloadInfo.Status.COMPLETED) {
            return;
        }
        download.status = DownloadInfo.Status.QUEUED;
        download.error = DownloadError.NONE;
        queue.add(download);
        listeners.onResumed(download.copy());
        startNext();
    }

    public void cancel(int id) {
        DownloadInfo download = database.get(id);
        if (download == null) {
            return;
        }
        if (running.contains(download)) {
            stop(download, DownloadInfo.Stop.CANCEL);
        } else if (download.status == DownloadInfo.Status.QUEUED || download.status == DownloadInfo.Status.PAUSED
                || download.status == DownloadInfo.Status.FAILED) {
            queue.remove(download);
            download.status = DownloadInfo.Status.CANCELLED;
            listeners.onCancelled(download.copy());
        }
    }

    private void stop(DownloadInfo download, DownloadInfo.Stop why) {
        download.stop = why;
        HttpURLConnection connection = download.connection;
        if (connection != null) {
            // Breaks a read that waits on the network; the transfer then sees the stop request.
            connection.disconnect();
        }
    }

    // Runs on the download's own thread; the outcome goes back to the worker thread.
    private void transfer(DownloadInfo download) {
        DownloadError error = null;
        try {
            File file = new File(download.file);
            config.storageResolver.createFile(file);
            long from = Math.min(download.downloaded, file.length());
            HttpURLConnection connection = config.downloader.connect(download.url, from);
            download.connection = connection;
            try {
                int code = connection.getResponseCode();
                if (code == 416 && from > 0) {
                    // Nothing left after the bytes already written: the file is whole.
                    download.downloaded = from;
                } else if (code >= 400) {
                    error = new DownloadError("HTTP_" + code, new IOException("HTTP " + code + " for " + download.url));
                } else {
                    // 206 sends the rest; 200 sends the whole file, which is then written again.
                    boolean append = code == 206;
                    long start = append ? from : 0;
                    long length = connection.getContentLengthLong();
                    download.downloaded = start;
                    download.total = length < 0 ? -1 : start + length;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                        copy(in, out, download);
                    }
                    if (download.stop == DownloadInfo.Stop.NONE && download.total > 0 && download.downloaded < download.total) {
                        throw new IOException("Connection closed at " + download.downloaded + " of " + download.total + " bytes");
                    }
                }
            } finally {
                download.connection = null;
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            error = new DownloadError("CONNECTION_ERROR", e);
        }
        DownloadError outcome = error;
        worker.post(() -> finish(download, outcome));
    }

    private void copy(InputStream in, OutputStream out, DownloadInfo download) throws IOException {
        byte[] buffer = new byte[8192];
        long reportedAt = System.currentTimeMillis();
        long reportedBytes = download.downloaded;
        int read;
        while (download.stop == DownloadInfo.Stop.NONE && (read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            download.downloaded += read;
            long now = System.currentTimeMillis();
            if (now - reportedAt >= config.progressReportingIntervalMillis) {
                long bytesPerSecond = (download.downloaded - reportedBytes) * 1000 / (now - reportedAt);
                long etaMillis = download.total > 0 && bytesPerSecond > 0
                        ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
                listeners.onProgress(download.copy(), etaMillis, bytesPerSecond);
                reportedAt = now;
                reportedBytes = download.downloaded;
            }
        }
    }

    private void finish(DownloadInfo download, DownloadError error) {
        running.remove(download);
        if (download.stop == DownloadInfo.Stop.PAUSE) {
            download.status = DownloadInfo.Status.PAUSED;
            listeners.onPaused(download.copy());
        } else if (download.stop == DownloadInfo.Stop.CANCEL) {
            download.status = DownloadInfo.Status.CANCELLED;
            listeners.onCancelled(download.copy());
        } else if (error != null) {
            download.status = DownloadInfo.Status.FAILED;
            download.error = error;
            listeners.onError(download.copy(), error);
        } else {
            // The length is known now, also where the server did not tell it; the last progress
            // report carries it.
            download.status = DownloadInfo.Status.COMPLETED;
            download.total = download.downloaded;
            listeners.onProgress(download.copy(), 0, 0);
            listeners.onCompleted(download.copy());
        }
        download.stop = DownloadInfo.Stop.NONE;
        startNext();
    }
}
