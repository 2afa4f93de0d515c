/*
 * Decodes variable-length integers whose byte count is marked by the first set bit of the first
 * byte. readVarint keeps state and length between calls, so a read that throws partway can resume
 * without rereading the first byte.
 */
package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    public static final long[] VINT_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer = new byte[8];
    public int state;
    public int length;

    /**
     * With removeMask the marker bit is cleared: bytes 0x40 0x05 with length 2 give 5, and 16389
     * without it.
     */
    public static long unpackVarint(byte[] bytes, int length, boolean removeMask) {
        long value = ((long) bytes[0]) & 255;
        if (removeMask) {
            value &= ~VINT_MASKS[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = (value << 8) | ((long) (bytes[index] & 255));
        }
        return value;
    }

    // Returns the varint length encoded by the leading bits, or -1 if none is set.
    public static int lengthFromMask(int firstByte) {
        int i = 0;
        while (i < VINT_MASKS.length) {
            long mask = firstByte & VINT_MASKS[i];
            i++;
            if (mask != 0) {
                return i;
            }
        }
        return -1;
    }

    public long readVarint(ExtractorInput extractorInput, boolean allowEnd, boolean removeMask, int maxLength)
            throws IOException {
        if (this.state == 0) {
            // Returns -1 when the input ends before the first byte and allowEnd allows it; if the
            // later read throws, state stays 1 and the next call reuses the stored first byte.
            if (!extractorInput.readFully(this.buffer, 0, 1, allowEnd)) {
                return -1;
            }
            this.length = lengthFromMask(this.buffer[0] & 255);
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        // A length above maxLength resets state and returns -2 without reading the remaining
        // bytes.
        if (this.length > maxLength) {
            this.state = 0;
            return -2;
        }
        int length = this.length;
        if (length != 1) {
            extractorInput.readFully(this.buffer, 1, length - 1);
        }
        this.state = 0;
        return unpackVarint(this.buffer, this.length, removeMask);
    }
}
