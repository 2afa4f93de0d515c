/*
 * Loads media store Uris whose path has a "video" segment, which ContentUriLoader turns away. b
 * builds a result only when the requested size is a thumbnail size and the option y_2.d is exactly
 * -1. Every other case returns null. The factory hands out new loaders over the application
 * context.
 */
package app.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import cache.option.e_2;

import java.io.InputStream;

import k3.n_2;
import k3.o_2;
import k3.r_2;

import n3.y_2;

public class VideoUriLoader implements n_2 {
    public final Context context;


    @Override
    public boolean a(Object o) {
        // A model that is not a Uri makes this cast throw ClassCastException.
        Uri uri = (Uri) o;
        return  MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public n_2.a_2 b(Object o, int width, int height, e_2 options) {
        Uri uri = (Uri) o;
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The value read for y_2.d may be null, and the next line checks for that before
            // comparing.
            Long frameTimeMicro = options.c(y_2.d);
            // Only an explicit -1 qualifies. A value of null, 0 or 5000000 leaves isTargetFrame
            // false, so b returns null.
            boolean isTargetFrame = frameTimeMicro != null && frameTimeMicro == -1L;
            // The pairing is the same as in ContentUriLoader, but the resolver is wrapped in
            // f3.b_2.b_3.
            return isTargetFrame ? new n_2.a_2<>(new ObjectKey(uri), f3.b_2.c(this.context,
                uri, new f3.b_2.b_3(this.context.getContentResolver()))) : null;
        } else {
            return null;
        }
    }


    public VideoUriLoader(Context context) {
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    public static class VideoUriLoaderFactory implements o_2<Uri, InputStream> {

        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            return new VideoUriLoader(this.context);
        }

    }
}
