// Stand-in for an ExoPlayer media-source type (and its callback a_2) under R8 short names (merged library code the app never runs).
package y5;

public class z_2 {
    public interface a_2 {
    }
}
