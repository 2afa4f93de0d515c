// Stand-in for ExoPlayer's DecoderOutputBuffer (and its Owner a_2) under R8 short names (merged library code the app never runs).
package w4;

public interface h_2 {
    interface a_2 {
    }
}
