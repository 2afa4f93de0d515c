// Stand-in for ExoPlayer's VideoRendererEventListener (and its EventDispatcher a_2) under R8 short names (merged library code the app never runs).
package u6;

public interface s_2 {
    void i0(w4.d_2 counters);

    void N(Exception error);

    void i(String decoderName);

    class a_2 {
        public s_2 b;
    }
}
