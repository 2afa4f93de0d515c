// Stand-in for an ExoPlayer media-source class and its nested type a_2, under R8 short names (merged library code the app never runs).
package y5;

public class s_2 {
    public static class a_2 {
    }
}
