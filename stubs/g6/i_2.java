// Stand-in for ExoPlayer's SubtitleOutputBuffer under its R8 short name (merged library code the app never runs).
package g6;

public class i_2 implements w4.h_2 {
    public void clear() {
    }
}
