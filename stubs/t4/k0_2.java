// Stand-in for ExoPlayer's MediaMetadata under its R8 short name (merged library code the app never runs).
package t4;

public class k0_2 {
}
