// Stand-in for ExoPlayer's DecoderCounters under its R8 short name (merged library code the app never runs).
package w4;

public class d_2 {
}
