// Stand-in for ExoPlayer's ExtractorInput under the name the decompiler gave it (library copy in
// app.ebml; never run by the app): hands each call on to the real input it wraps.
package video;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public class VideoSurfaceView {
    public final ExtractorInput input;

    public VideoSurfaceView(ExtractorInput input) {
        this.input = input;
    }

    public void readFully(byte[] target, int offset, int length) throws IOException {
        input.readFully(target, offset, length);
    }

    /** readFully(.., allowEndOfInput): false if the input ended before the first byte. */
    public boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return input.readFully(target, offset, length, allowEndOfInput);
    }

    /** peekFully */
    public void readInto(byte[] target, int offset, int length) throws IOException {
        input.peekFully(target, offset, length);
    }
}
