// Stand-in for ExoPlayer's WavExtractor under its R8 short name (merged library code the app never runs).
package n5;

public final class a_2 implements c5.i_2 {
}
