// Stand-in for ExoPlayer's PlayerMessage under its R8 short name (merged library code the app never runs).
package t4;

public class y0_2 {
}
