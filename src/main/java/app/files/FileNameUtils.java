package app.files;

/**
 * File names taken from media URLs.
 */
public final class FileNameUtils {

    /**
     * The last path segment of the URL without its extension, e.g. "clip" for
     * "https://host/v/clip.mp4?x=1". A URL with no usable segment gives a name from the current time.
     */
    public static String nameFromUrl(String url) {
        String name = generateFileName(url);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The last path segment of the URL, extension included, without query or fragment.
     */
    public static String generateFileName(String url) {
        String path = url == null ? "" : url;
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty() || name.contains(":")) {
            return "file_" + System.currentTimeMillis();
        }
        return name;
    }

    private static int indexOfAny(String text, char first, char second) {
        int a = text.indexOf(first);
        int b = text.indexOf(second);
        if (a < 0) {
            return b;
        }
        return b < 0 ? a : Math.min(a, b);
    }
}
