// Stand-in for ExoPlayer's Util.SDK_INT as named in merged library code (DownloadProgressRunnable
// kind 1, never run).
package util;

import android.os.Build;

public final class Platform {
    public static final int version = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
