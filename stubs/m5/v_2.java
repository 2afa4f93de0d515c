// Stand-in for ExoPlayer's PsExtractor under its R8 short name (merged library code the app never runs).
package m5;

public final class v_2 implements c5.i_2 {
}
