// Stand-in for an ExoPlayer helper named in merged library code (TypedCallbackAdapter type 2, never constructed).
package util;

public class PlaybackHelper {
}
