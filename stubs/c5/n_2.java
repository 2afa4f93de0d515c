// Stand-in for ExoPlayer's ExtractorsFactory under its R8 short name (merged library code the app
// never runs): b = createExtractors(), c = createExtractors(uri, headers).
package c5;

import android.net.Uri;

import java.util.Map;

public interface n_2 {
    i_2[] b();

    i_2[] c(Uri uri, Map headers);
}
