// Stand-in for ExoPlayer's TsExtractor under its R8 short name (merged library code the app never runs).
package m5;

public final class b0_2 implements c5.i_2 {
    public b0_2(int mode, t6.d0_2 timestampAdjuster, g_2 payloadReaderFactory, int timestampSearchBytes) {
    }
}
