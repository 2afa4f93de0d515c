// Stand-in for ExoPlayer's Cea decoder (and its output buffer c_2) under R8 short names (merged library code the app never runs).
package h6;

import java.util.ArrayDeque;

public class d_2 {
    public final ArrayDeque<g6.i_2> b = new ArrayDeque<>();

    public static class c_2 extends g6.i_2 {
    }
}
