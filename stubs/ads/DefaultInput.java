// Stand-in for an ExoPlayer DefaultExtractorInput copied into GMA (decompiler name; not served;
// never run by the app).
package ads;

public class DefaultInput implements InputSource {
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        throw new UnsupportedOperationException();
    }
}
