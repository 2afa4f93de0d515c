package util;

import android.content.Context;
import android.net.Uri;

/**
 * Helpers for the media the player shows.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * The title shown for a played file (TypedCallbackAdapter type 3, the media session title): its
     * name without folders. Null when there is no source or no name.
     */
    public static String getTitle(Context context, Object source) {
        if (source == null) {
            return null;
        }
        String name = Uri.parse(source.toString()).getLastPathSegment();
        return name == null || name.isEmpty() ? null : name;
    }
}
