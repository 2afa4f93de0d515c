// Stand-in for ExoPlayer's SimpleSubtitleDecoder under its R8 short name (merged library code the app never runs).
package g6;

public class b_2 {
    public void n(i_2 outputBuffer) {
    }
}
