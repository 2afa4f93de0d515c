package app.download.tasks;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.files.FileNameUtils;

/**
 * Reads a site's page and the media it announces in its Open Graph tags (og:video, og:image,
 * og:title), the way the URL tab and the Instagram browser find a post's file.
 */
public final class PageReader {

    /**
     * The page at url, asked for with the given browser user agent (none when null).
     */
    public static Document fetch(String url, String userAgent) throws Exception {
        Connection connection = Jsoup.connect(url).followRedirects(true);
        if (userAgent != null) {
            connection.userAgent(userAgent);
        }
        return connection.get();
    }

    /**
     * The content of the first of the given meta properties the page has, or "".
     */
    public static String meta(Document page, String... properties) {
        for (String property : properties) {
            String content = page.select("meta[property=" + property + "]").attr("content");
            if (!content.isEmpty()) {
                return content;
            }
        }
        return "";
    }

    /**
     * The page's video as {url, title}, or null when the page has none or cannot be read. The
     * title is the file name the download gets, so it ends in ".mp4".
     */
    public static String[] findVideo(String url, String userAgent) {
        try {
            Document page = fetch(url, userAgent);
            String video = meta(page, "og:video:secure_url", "og:video:url", "og:video");
            if (video.isEmpty()) {
                return null;
            }
            String title = meta(page, "og:title");
            if (title.isEmpty()) {
                title = page.title();
            }
            if (title.isEmpty()) {
                title = FileNameUtils.nameFromUrl(video);
            }
            return new String[]{video, title.replaceAll("[\\\\/:*?\"<>|\\s]+", "_") + ".mp4"};
        } catch (Exception e) {
            return null;
        }
    }
}
