// Stand-in for ExoPlayer's DefaultTsPayloadReaderFactory under its R8 short name (merged library
// code the app never runs).
package m5;

public final class g_2 {
    public g_2(int flags) {
    }
}
