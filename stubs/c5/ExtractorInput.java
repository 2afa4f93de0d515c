// Stand-in for ExoPlayer's ExtractorInput under the decompiler's name (library copy in
// RawCcExtractor): hands each call on to the real input it wraps (n = peekFully, e = readFully
// with allowEndOfInput).
package c5;

import java.io.IOException;

public class ExtractorInput {
    public final com.google.android.exoplayer2.extractor.ExtractorInput input;

    public ExtractorInput(com.google.android.exoplayer2.extractor.ExtractorInput input) {
        this.input = input;
    }

    public void n(byte[] target, int offset, int length) throws IOException {
        input.peekFully(target, offset, length);
    }

    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.readFully(target, offset, length, allowEndOfInput);
    }

    public void readFully(byte[] target, int offset, int length) throws IOException {
        input.readFully(target, offset, length);
    }
}
