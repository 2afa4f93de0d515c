// Stand-in name for jsoup's Jsoup entry point (served): connect hands on to Jsoup.connect.
package app.html;

import org.jsoup.Jsoup;

import app.html.connection.HtmlConnection;

public final class HtmlClient {
    public static HtmlConnection connect(String url) {
        return new HtmlConnection(Jsoup.connect(url));
    }
}
