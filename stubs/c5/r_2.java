// Stand-in for ExoPlayer's FlacStreamMetadata under its R8 short name (merged library code the app
// never runs): g = getSampleNumber.
package c5;

public class r_2 {
    public long g(long timeUs) {
        throw new UnsupportedOperationException();
    }
}
