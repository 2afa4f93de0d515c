// Stand-in for ExoPlayer's AdtsExtractor under its R8 short name (merged library code the app never runs).
package m5;

public final class e_2 implements c5.i_2 {
    public e_2(int flags) {
    }
}
