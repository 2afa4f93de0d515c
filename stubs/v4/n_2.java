// Stand-in for ExoPlayer's AudioRendererEventListener (and its EventDispatcher a_2) under R8 short names (merged library code the app never runs).
package v4;

public interface n_2 {
    void U(String decoderName);

    void e(Exception error);

    void D(w4.d_2 counters);

    class a_2 {
        public n_2 b;
    }
}
