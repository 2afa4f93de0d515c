// Stand-in for ExoPlayer's ExoPlayerImplInternal under its R8 short name (merged library code the app never runs).
package t4;

public class a0_2 {
    public void b(y0_2 message) throws o_2 {
    }
}
