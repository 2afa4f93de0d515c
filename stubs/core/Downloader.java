// Stand-in for Fetch2's HttpUrlConnectionDownloader (not served): opens the HTTP GET of a download,
// from the given byte on.
package core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public HttpURLConnection connect(String url, long fromByte) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(true);
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        connection.connect();
        return connection;
    }
}
