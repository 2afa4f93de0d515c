// Stand-in for Glide's ThumbFetcher under its R8 short name (library copies in app.stream): c =
// build, handed on to the real buildImageFetcher/buildVideoFetcher by query type (a_2 = image
// thumbnail query, b_3 = video thumbnail query).
package f3;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public final class b_2 {
    public static ThumbFetcher c(Context context, Uri uri, a_2 query) {
        return ThumbFetcher.buildImageFetcher(context, uri);
    }

    public static ThumbFetcher c(Context context, Uri uri, b_3 query) {
        return ThumbFetcher.buildVideoFetcher(context, uri);
    }

    public static class a_2 {
        public a_2(ContentResolver contentResolver) {
        }
    }

    public static class b_3 {
        public b_3(ContentResolver contentResolver) {
        }
    }
}
