// Stand-in for ExoPlayer's SimpleOutputBuffer under its R8 short name (merged library code the app never runs).
package w4;

public class j_2 implements h_2 {
}
