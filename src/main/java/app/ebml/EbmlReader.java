/*
 * Holds the state fields for walking nested EBML-style elements: a state code, the current element
 * id and content size, an 8-byte scratch buffer, a stack of ElementInfo entries and a
 * VarintReader, plus a helper that reads a fixed-width integer.
 */
package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader implements ElementReader {

    public EbmlProcessor processor;
    public int state;
    public int elementId;
    public long elementContentSize;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque<EbmlReader.ElementInfo> elementStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

    // Reads i bytes as a big-endian unsigned value.
    public final long readUnsignedValue(ExtractorInput extractorInput, int i) throws IOException {
        // i must lie between 0 and 8, the size of buffer; i = 0 returns 0, and the bytes 0x01 0x02
        // with i = 2 give 258.
        extractorInput.readFully(this.buffer, 0, i);
        long value = 0L;
        for (int index = 0; index < i; index++) {
            value = (value << 8) | ((long) (this.buffer[index] & 255));
        }
        return value;
    }

    public static final class ElementInfo {
        public final int elementId;
        public final long elementSize;

        public ElementInfo(int elementId, long elementSize) {
            this.elementId = elementId;
            this.elementSize = elementSize;
        }
    }
}
