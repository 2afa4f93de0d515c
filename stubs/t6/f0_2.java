// Stand-in for ExoPlayer's Util under its R8 short name (merged library code the app never runs):
// a = SDK_INT.
package t6;

import com.google.android.exoplayer2.util.Util;

public final class f0_2 {
    public static final int a = Util.SDK_INT;
}
