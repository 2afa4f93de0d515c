// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker (and its MediaPlaylistBundle c_2) under R8 short names (merged library code the app never runs).
package e6;

import android.net.Uri;

public class b_2 {
    public static class c_2 {
        public boolean A;

        public void b(Uri uri) {
        }
    }
}
