// Stand-in for ExoPlayer's Assertions under the decompiler's name (library copy in RawCcExtractor):
// e = checkStateNotNull, handed on to the real one.
package t6;

public final class Assertions {
    public static <T> T e(T reference) {
        return com.google.android.exoplayer2.util.Assertions.checkStateNotNull(reference);
    }
}
