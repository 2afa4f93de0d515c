// Stand-in for ExoPlayer's MediaSessionConnector (extension not served; its MediaMetadataProvider f_2) under R8 short names.
package b5;

import android.support.v4.media.MediaMetadataCompat;

public class a_2 {
    public interface f_2 {
        MediaMetadataCompat g(t4.v0_2 player);
    }
}
