// Stand-in for an ExoPlayer media-source class and its nested types, under R8 short names (merged library code the app never runs).
package z5;

public class b_2 {
    public static class a_2 {
    }

    public static class b_3 {
    }
}
