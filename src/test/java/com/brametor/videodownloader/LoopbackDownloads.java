package com.brametor.videodownloader;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.DownloadProgress;
import app.ui.DownloadFragment;

import com.brametor.videodownloader.downloader.DownloadService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import source.SourceType;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the download tests download through: a server on the loopback address that serves VIDEO
 * at every path, and DownloadService, which the tabs bind to and which gets the start commands
 * the app sends.
 */
public final class LoopbackDownloads {
    // A video's size: above the 512 KB that the JDK's HttpURLConnection drains from a stopped
    // response to keep the connection, which would hold up a pause or cancel on a slow server.
    public static final byte[] VIDEO = new byte[768 * 1024];
    /** A held transfer sends this many bytes at once, then goes on slowly until the gate opens. */
    public static final int HELD_PART = 16 * 1024;

    static {
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) (i * 31 + i / 251);
        }
    }

    /** Each request's Range header ("null" when it had none). */
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    /** Once open, held transfers send the rest at once. */
    public final CountDownLatch gate = new CountDownLatch(1);
    public final DownloadService service;
    private final boolean holdEveryRequest;
    private final ExecutorService serverThreads = Executors.newCachedThreadPool();
    private final HttpServer server;
    private int startId;

    /**
     * Starts the server and binds DownloadService. A first request for a path starting with
     * "/held" is held; with holdEveryRequest every request is, a resumed one too.
     */
    public LoopbackDownloads(boolean holdEveryRequest) throws IOException {
        this.holdEveryRequest = holdEveryRequest;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(serverThreads);
        server.start();
        service = Screens.bindDownloadService();
    }

    /** Opens the gate and stops the server. */
    public void stop() {
        gate.countDown();
        server.stop(0);
        serverThreads.shutdownNow();
    }

    /**
     * Starts the download of the server's path as the quality sheet does, and hands the start
     * command to the service as the system would.
     */
    public DownloadService.DownloadTask startDownload(FragmentActivity activity, String path, String title) {
        Application app = RuntimeEnvironment.getApplication();
        DownloadFragment picker = new DownloadFragment();
        activity.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        DownloadProgress download = new DownloadProgress();
        download.setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + path);
        download.setFileTitle(title);
        download.setSource("https://vimeo.com/1");
        download.setVideoQuality("720P");
        download.urlType = SourceType.VIMEO;
        // Robolectric also records the tab's bind as a start; only the app's start command counts.
        shadowOf(app).clearStartedServices();
        picker.startDownload(download);
        Intent command = shadowOf(app).getNextStartedService();
        service.onStartCommand(command, 0, ++startId);
        shadowOf(getMainLooper()).idle();
        return service.downloads.get(service.downloads.size() - 1);
    }

    // Serves VIDEO, from the Range start if one is asked for. A held request sends up to HELD_PART
    // bytes at once, then a small piece every 50 ms (a slow server) until the gate opens, then the
    // rest; the whole file has gone out after about 10 s at most.
    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (VIDEO.length - 1) + "/" + VIDEO.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, VIDEO.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            if (holdEveryRequest || (from == 0 && exchange.getRequestURI().getPath().startsWith("/held"))) {
                int end = Math.max(from, HELD_PART);
                out.write(VIDEO, from, end - from);
                out.flush();
                for (from = end; !gate.await(50, TimeUnit.MILLISECONDS) && from < VIDEO.length - 4096; from += 4096) {
                    out.write(VIDEO, from, 4096);
                    out.flush();
                }
            }
            out.write(VIDEO, from, VIDEO.length - from);
        } catch (IOException | InterruptedException e) {
            // The app broke the connection (pause or cancel).
        } finally {
            exchange.close();
        }
    }
}
