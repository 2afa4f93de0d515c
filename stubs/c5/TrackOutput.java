// Stand-in for ExoPlayer's TrackOutput under the decompiler's name (library copy in
// RawCcExtractor): hands each call on to the real track output it wraps.
package c5;

import t4.Format;
import t6.ParsableByteArray;

public class TrackOutput {
    public final com.google.android.exoplayer2.extractor.TrackOutput output;

    public TrackOutput(com.google.android.exoplayer2.extractor.TrackOutput output) {
        this.output = output;
    }

    public void format(Format format) {
        output.format(format.format);
    }

    public void sampleData(ParsableByteArray data, int length) {
        output.sampleData(data.array, length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset,
            com.google.android.exoplayer2.extractor.TrackOutput.CryptoData cryptoData) {
        output.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
