// Stand-in for the web sites the app reads (Dailymotion, Vimeo, Facebook, Instagram, Likee, TikTok, the link API and their files): one local HTTPS server.
package sites;

import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Serves the video files of one folder and computes every answer of the sites from it. A video is
 * one file per quality, named {@code <id>_<quality>.mp4}, the quality being the picture height
 * (e.g. {@code x7tgad0_720.mp4}, {@code 123456789_360.mp4}); an optional {@code <id>.jpg} is its
 * poster. The title of a video is its id. Every site answers for every id of the folder; an id
 * without files answers 404 (the link API: an empty list).
 * <ul>
 * <li>{@code GET /player/metadata/video/<id>}: Dailymotion's metadata JSON (title, posters."360",
 * qualities.auto[0].url = the playlist below).</li>
 * <li>{@code GET /cdn/manifest/video/<id>.m3u8}: Dailymotion's playlist, one
 * {@code #EXT-X-STREAM-INF} line per quality with NAME="<quality>" and PROGRESSIVE-URI="<file URL>"
 * (fifth and last comma field), each followed by its URL line.</li>
 * <li>{@code GET /video/<id>}: Vimeo's player page, a script {@code (function(document, player) {
 * var config = {...}; ...})} with video.title, video.thumbs.base and
 * request.files.progressive[{url, quality: "<quality>p"}].</li>
 * <li>{@code GET /links?url=<page URL>}: the link API (api_url in remote_config.properties); the id
 * is the last path segment of the page URL; answers {"title", "thumbnail", "videos": [{"url",
 * "quality"}]}.</li>
 * <li>{@code GET /videos}: Dailymotion's API list of videos, {"list": [{"id", "embed_url",
 * "thumbnail_360_url"}]}, one entry per id of the folder, in name order (fields, sort and limit
 * are not read).</li>
 * <li>{@code HEAD|GET /files/<name>}: a file of the folder, with Content-Length; GET takes a Range
 * {@code bytes=<from>-[<to>]}.</li>
 * <li>{@code GET} any other path: a post's page as Facebook, Instagram, Likee and TikTok serve it
 * (e.g. {@code /someone/videos/<id>/}, {@code /watch/?v=<id>}, {@code /p/<id>/},
 * {@code /@someone/video/<id>}), the id being the {@code v} query parameter or else the last path
 * segment; its Open Graph tags name the post: og:title (the id), og:image (the poster) and, for an
 * id with video files, og:video, og:video:url and og:video:secure_url (the file of the highest
 * quality). Likee's page (host likee.video) also carries that file in a JSON-LD script with id
 * "videoObject" (contentUrl, thumbnailUrl), and TikTok's (host www.tiktok.com) in a {@code <video>}
 * element's src, as the app's Browser tab reads them. An id with only a poster is an image post; one
 * with neither answers 404.</li>
 * </ul>
 * File and poster URLs are made on the host the request named, so each site links its own host.
 * The sites' URLs carry no port, so the server listens on the loopback address at port 443; the
 * JVM maps the host names to it with -Djdk.net.hosts.file and trusts its certificate with
 * -Djavax.net.ssl.trustStore, whose key store holds the server's key as well (see pom.xml).
 */
public final class SiteServer {
    private final File folder;
    private final HttpsServer server;
    private final ExecutorService executor;

    /** Starts serving folder with the key of the JVM's trust store (javax.net.ssl.trustStore). */
    public static SiteServer start(File folder) throws Exception {
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
        return new SiteServer(folder, new File(System.getProperty("javax.net.ssl.trustStore")), password.toCharArray(), 443);
    }

    public SiteServer(File folder, File keyStoreFile, char[] password, int port) throws Exception {
        this.folder = folder;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, password);
        // The JDK's own TLS, whatever provider a test installed first
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "site-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String base = "https://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/")) {
                sendFile(exchange, new File(folder, path.substring("/files/".length())));
                return;
            }
            if (path.equals("/links")) {
                String query = exchange.getRequestURI().getRawQuery();
                String page = query == null || !query.startsWith("url=") ? "" : query.substring("url=".length());
                send(exchange, 200, "application/json", links(base, lastSegment(page)));
                return;
            }
            String answer = null;
            String type = "application/json";
            if (path.equals("/videos")) {
                answer = videoList(base);
            } else if (path.startsWith("/player/metadata/video/")) {
                answer = metadata(base, path.substring("/player/metadata/video/".length()));
            } else if (path.startsWith("/cdn/manifest/video/") && path.endsWith(".m3u8")) {
                answer = playlist(base, path.substring("/cdn/manifest/video/".length(), path.length() - ".m3u8".length()));
                type = "application/vnd.apple.mpegurl";
            } else if (path.startsWith("/video/")) {
                answer = playerPage(base, path.substring("/video/".length()));
                type = "text/html; charset=utf-8";
            } else {
                answer = postPage(base, exchange.getRequestURI());
                type = "text/html; charset=utf-8";
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found");
            } else {
                send(exchange, 200, type, answer);
            }
        }
    }

    /** The files of id, as {name, quality} pairs; empty when the folder has none. */
    private List<String[]> videos(String id) {
        List<String[]> videos = new ArrayList<>();
        String[] names = folder.list();
        if (names == null || id.isEmpty()) {
            return videos;
        }
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (name.startsWith(id + "_") && name.endsWith(".mp4")) {
                videos.add(new String[]{name, name.substring(id.length() + 1, name.length() - ".mp4".length())});
            }
        }
        return videos;
    }

    /** Every id of the folder, in name order. */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        String[] names = folder.list();
        if (names == null) {
            return ids;
        }
        java.util.Arrays.sort(names);
        for (String name : names) {
            int cut = name.lastIndexOf('_');
            if (cut > 0 && name.endsWith(".mp4") && !ids.contains(name.substring(0, cut))) {
                ids.add(name.substring(0, cut));
            }
        }
        return ids;
    }

    private String videoList(String base) {
        StringBuilder list = new StringBuilder();
        for (String id : ids()) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(JSONObject.quote(id))
                    .append(",\"embed_url\":").append(JSONObject.quote("https://www.dailymotion.com/embed/video/" + id))
                    .append(",\"thumbnail_360_url\":").append(JSONObject.quote(poster(base, id))).append('}');
        }
        return "{\"page\":1,\"limit\":30,\"has_more\":false,\"list\":[" + list + "]}";
    }

    private String poster(String base, String id) {
        return new File(folder, id + ".jpg").isFile() ? base + "/files/" + id + ".jpg" : "";
    }

    private String metadata(String base, String id) {
        if (videos(id).isEmpty()) {
            return null;
        }
        return "{\"id\":" + JSONObject.quote(id) + ",\"title\":" + JSONObject.quote(id)
                + ",\"posters\":{\"360\":" + JSONObject.quote(poster(base, id)) + "}"
                + ",\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":"
                + JSONObject.quote(base + "/cdn/manifest/video/" + id + ".m3u8") + "}]}}";
    }

    private String playlist(String base, String id) {
        List<String[]> videos = videos(id);
        if (videos.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        for (String[] video : videos) {
            String url = base + "/files/" + video[0];
            text.append("#EXT-X-STREAM-INF:PROGRAM-ID=1,CODECS=\"avc1.64001f,mp4a.40.2\",RESOLUTION=")
                    .append(width(video[1])).append('x').append(video[1])
                    .append(",NAME=\"").append(video[1]).append("\",PROGRESSIVE-URI=\"").append(url).append("\"\n")
                    .append(url).append('\n');
        }
        return text.toString();
    }

    private String playerPage(String base, String id) {
        List<String[]> videos = videos(id);
        if (videos.isEmpty()) {
            return null;
        }
        StringBuilder files = new StringBuilder();
        for (String[] video : videos) {
            files.append(files.length() == 0 ? "" : ",").append("{\"url\":").append(JSONObject.quote(base + "/files/" + video[0]))
                    .append(",\"quality\":").append(JSONObject.quote(video[1] + "p"))
                    .append(",\"width\":").append(width(video[1])).append(",\"height\":").append(video[1]).append('}');
        }
        String config = "{\"video\":{\"id\":" + JSONObject.quote(id) + ",\"title\":" + JSONObject.quote(id)
                + ",\"thumbs\":{\"base\":" + JSONObject.quote(poster(base, id)) + "}}"
                + ",\"request\":{\"files\":{\"progressive\":[" + files + "]}}}";
        return "<!DOCTYPE html>\n<html><head><title>" + id + "</title></head><body><div id=\"player\"></div>\n"
                + "<script>(function(document, player) { var config = " + config + "; "
                + "player.dataset.title = config.video.title; }(document, document.getElementById('player')));</script>\n"
                + "</body></html>\n";
    }

    /** A post's page with its Open Graph tags, or null when the folder has neither files nor poster for its id. */
    private String postPage(String base, URI page) {
        String id = lastSegment(page.toString());
        String query = page.getRawQuery() == null ? "" : page.getRawQuery();
        for (String parameter : query.split("&")) {
            if (parameter.startsWith("v=")) {
                id = parameter.substring("v=".length());
            }
        }
        List<String[]> videos = videos(id);
        String poster = poster(base, id);
        if (videos.isEmpty() && poster.isEmpty()) {
            return null;
        }
        StringBuilder tags = new StringBuilder();
        tags.append(meta("og:type", videos.isEmpty() ? "article" : "video.other"))
                .append(meta("og:url", base + page)).append(meta("og:title", id));
        if (!poster.isEmpty()) {
            tags.append(meta("og:image", poster));
        }
        String[] best = null;
        for (String[] video : videos) {
            if (best == null || width(video[1]) > width(best[1])) {
                best = video;
            }
        }
        String player = "";
        if (best != null) {
            String url = base + "/files/" + best[0];
            tags.append(meta("og:video", url)).append(meta("og:video:url", url)).append(meta("og:video:secure_url", url))
                    .append(meta("og:video:type", "video/mp4")).append(meta("og:video:width", Long.toString(width(best[1]))))
                    .append(meta("og:video:height", best[1]));
            if (base.endsWith("likee.video")) {
                tags.append("<script type=\"application/ld+json\" id=\"videoObject\">{\"@context\":\"https://schema.org\",")
                        .append("\"@type\":\"VideoObject\",\"name\":").append(JSONObject.quote(id)).append(",\"contentUrl\":").append(JSONObject.quote(url))
                        .append(poster.isEmpty() ? "" : ",\"thumbnailUrl\":[" + JSONObject.quote(poster) + "]").append("}</script>\n");
            } else if (base.endsWith("tiktok.com")) {
                player = "<video src=\"" + TextUtils.htmlEncode(url) + "\"" + (poster.isEmpty() ? "" : " poster=\"" + TextUtils.htmlEncode(poster) + "\"") + "></video>";
            }
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + TextUtils.htmlEncode(id) + "</title>\n" + tags
                + "</head><body><div id=\"post\">" + player + "</div></body></html>\n";
    }

    private static String meta(String property, String content) {
        return "<meta property=\"" + property + "\" content=\"" + TextUtils.htmlEncode(content) + "\">\n";
    }

    private String links(String base, String id) {
        StringBuilder list = new StringBuilder();
        for (String[] video : videos(id)) {
            list.append(list.length() == 0 ? "" : ",").append("{\"url\":").append(JSONObject.quote(base + "/files/" + video[0]))
                    .append(",\"quality\":").append(JSONObject.quote(video[1] + "p")).append('}');
        }
        return "{\"title\":" + JSONObject.quote(id) + ",\"thumbnail\":" + JSONObject.quote(poster(base, id)) + ",\"videos\":[" + list + "]}";
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !folder.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        long total = file.length();
        long from = 0;
        long to = total - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            try {
                from = Long.parseLong(ends[0].trim());
                if (ends.length > 1 && !ends[1].trim().isEmpty()) {
                    to = Math.min(to, Long.parseLong(ends[1].trim()));
                }
            } catch (NumberFormatException e) {
                // Only bytes=<from>-[<to>] is served
                from = total;
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                send(exchange, 416, "text/plain", "Range not satisfiable");
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        }
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".jpg") ? "image/jpeg" : "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int code = range == null ? 200 : 206;
        long length = to - from + 1;
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, length);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[64 * 1024];
            while (length > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                length -= read;
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", Integer.toString(bytes.length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The last path segment of a page URL (its video id), or "" for no URL. */
    private static String lastSegment(String page) {
        try {
            String path = URI.create(page).getPath();
            String[] segments = path == null ? new String[0] : path.split("/");
            return segments.length == 0 ? "" : segments[segments.length - 1];
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** A 16:9 picture's width for a height. */
    private static long width(String height) {
        try {
            return Long.parseLong(height) * 16 / 9;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
