// Stand-in for ExoPlayer's ExoPlaybackException under its R8 short name (merged library code the app never runs).
package t4;

public class o_2 extends Exception {
}
