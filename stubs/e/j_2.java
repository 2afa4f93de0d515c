// Stand-in for Glide's MediaStoreUtil under its R8 short name (library copies in app.stream): j =
// isMediaStoreUri, k = isThumbnailSize, handed on to the real one.
package e;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class j_2 {
    public static boolean j(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static boolean k(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
