// Stand-in for ExoPlayer's ExtractorsFactory statics under its R8 short name (merged library code
// the app never runs): b = EMPTY's extractors, a = the default createExtractors(uri, headers).
package c5;

import android.net.Uri;

import java.util.Map;

public final class m_2 {
    public static i_2[] b() {
        return new i_2[0];
    }

    public static i_2[] a(n_2 factory, Uri uri, Map headers) {
        return factory.b();
    }
}
