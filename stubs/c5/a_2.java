// Stand-in for ExoPlayer's BinarySearchSeeker under its R8 short name (merged library code the app
// never runs): d_2 = SeekTimestampConverter (f = timeUsToTargetTime).
package c5;

public class a_2 {
    public interface d_2 {
        long f(long timeUs);
    }
}
