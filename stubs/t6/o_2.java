// Stand-in for ExoPlayer's Log under its R8 short name (merged library code the app never runs).
package t6;

public final class o_2 {
    public static void b(String tag, String message, Throwable throwable) {
    }
}
