// Stand-in for ExoPlayer's Format under its R8 short name (merged library code the app never runs).
package t4;

public class d0_2 {
}
