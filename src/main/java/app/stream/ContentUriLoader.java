/*
 * Loads images for media store content Uris that a(...) accepts. b(...) pairs an ObjectKey of the
 * Uri with the object f3.b_2.c builds from the app context, the Uri and an f3.b_2.a_2 that wraps
 * the content resolver. Each call to the nested factory's b returns a new loader over the context
 * the factory holds.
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

/**
 * Handles Uris accepted by MediaStoreUtil.isMediaStoreUri that have no "video" path segment;
 * VideoUriLoader takes the ones that do.
 */
public class ContentUriLoader implements n_2 {


    /**
     * Holds the application context, and b always takes its content resolver from it.
     */
    public final Context appContext;

    @Override
    public boolean a(Object o) {
       // Any model that is not a Uri makes this cast throw ClassCastException.
       Uri uri = (Uri) o;
       return  MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public n_2.a_2 b(Object o, int width, int height, e_2 options) {
        Uri uri = (Uri) o;
        // Returns null, so nothing is loaded, when MediaStoreUtil.isThumbnailSize(width, height) is
        // false.
        return MediaStoreUtil.isThumbnailSize(width, height) ? new n_2.a_2<>(new ObjectKey(uri),
            f3.b_2.c(this.appContext, uri, new f3.b_2.a_2(this.appContext.getContentResolver()))) : null;
    }


    public ContentUriLoader(Context context) {
        // getApplicationContext is stored instead of context, so the loader does not keep an
        // activity passed in here.
        this.appContext = context.getApplicationContext();
    }

    public static class  ContentUriLoaderFactory implements o_2<Uri, InputStream> {

        public final  Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            // multiFactory is not used. Each call yields a new loader over the same context.
            return new ContentUriLoader(this.context);
        }
    }

}
