// Stand-in for ExoPlayer's MediaCodecUtil under its R8 short name (merged library code the app
// never runs): a = its profile pattern, g_2 = ScoreProvider (h = getScore).
package o5;

import java.util.regex.Pattern;

public final class p_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    public interface g_2 {
        int h(Object codecInfo);
    }

    // DecoderQueryException, caught in TypedCallbackAdapter type 17 (never run).
    public static class c_2 extends Exception {
    }
}
