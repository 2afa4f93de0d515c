// Stand-in for an old ExoPlayer ExtractorInput copied into GMA (decompiler name; not served; never
// run by the app).
package ads;

import java.io.IOException;

public interface BlockingInput {
    void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;
}
