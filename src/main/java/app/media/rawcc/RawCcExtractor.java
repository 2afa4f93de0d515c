/*
 * Parses a RawCC closed-caption stream into a single track. read is a resumable state machine: it
 * checks an 8-byte header once (state 0), then repeatedly reads a timestamp block (state 1) and
 * that block's 3-byte packets (state 2), emitting each non-empty block as one sample. init must
 * run before read, since it creates the track output that the packets go to, and seek only sends
 * parsing back to the header. Every fixed-size read goes through the shared scratch buffer.
 */
package app.media.rawcc;

import c5.Extractor;
import c5.ExtractorInput;
import c5.ExtractorOutput;
import c5.PositionHolder;
import c5.SeekMap;
import c5.TrackOutput;
import c5.b0_2;

import java.io.IOException;

import t4.Format;

import t6.Assertions;
import t6.ParsableByteArray;

public final class RawCcExtractor implements Extractor {
    /**
     * Sized 9 in the constructor to hold the largest fixed block read, the 9-byte version 1
     * timestamp block.
     */
    public final ParsableByteArray scratch;
    public final Format metaFormat;
    public TrackOutput trackOutput;
    /**
     * Taken from the header; selects the timestamp block layout, 5 bytes for version 0 and 9 bytes
     * for version 1.
     */
    public int version;
    public long timeUs;
    public int payloadSize;
    /**
     * Packet count of the current block; state 2 counts it down to zero, one 3-byte packet at a
     * time.
     */
    public int remainingPackets;
    /**
     * 0 expects the header, 1 a timestamp block, 2 that block's packets; any other value makes
     * read throw IllegalStateException.
     */
    public int state;

    public RawCcExtractor(Format metaFormat) {
        this.metaFormat = metaFormat;
        this.scratch = new ParsableByteArray(9);
        this.state = 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        // The stream is declared unseekable, and the track gets its format before endTracks is
        // called.
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L, 0L));
        this.trackOutput = output.track(0, 3);
        this.trackOutput.format(metaFormat);
        output.endTracks();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        scratch.z(8);
        input.n(scratch.a, 0, 8);
        return scratch.f() == 1380139777;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Only the parse state is reset, so the next read expects the header again; the block
        // counters are overwritten when state 1 next runs.
        this.state = 0;
    }

    @Override
    public void release() {

    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.e(this.trackOutput);
        while (true) {
            switch (this.state) {
                case 0:
                    this.scratch.z(8);
                    // When no header bytes can be read, read returns -1 with the state still 0.
                    if (!input.e(scratch.a, 0, 8, true)) {
                        return -1;
                    }
                    // signature at the start of every RawCC stream
                    if (this.scratch.f() != 1380139777) {
                        throw new IOException("Input not RawCC");
                    }
                    this.version = this.scratch.s();
                    this.state = 1;
                    break;
                case 1:
                    if (this.version == 0) {
                        this.scratch.z(5);
                        if (!input.e(scratch.a, 0, 5, true)) {
                            // A missing timestamp block sends parsing back to the header before
                            // returning -1.
                            this.state = 0;
                            return -1;
                        }
                        // 45 kHz clock ticks to microseconds
                        this.timeUs = this.scratch.t() * 1000L / 45L;
                        this.remainingPackets = this.scratch.s();
                        this.payloadSize = 0;
                    } else if (this.version == 1) {
                        this.scratch.z(9);
                        if (!input.e(scratch.a, 0, 9, true)) {
                            this.state = 0;
                            return -1;
                        }
                        this.timeUs = this.scratch.m();
                        this.remainingPackets = this.scratch.s();
                        // payloadSize restarts at zero for each block, so a sample's size covers
                        // only its own packets.
                        this.payloadSize = 0;
                    } else {
                        // Any version other than 0 or 1 stops parsing with an exception.
                        throw b0_2.a(39, "Unsupported version number: ", version, null);
                    }
                    this.state = 2;
                    break;
                case 2:
                    // Each packet is copied straight to the track; for example, 4 packets give a
                    // payloadSize of 12.
                    while (this.remainingPackets > 0) {
                        this.scratch.z(3);
                        input.readFully(this.scratch.a, 0, 3);
                        this.trackOutput.sampleData(scratch, 3);
                        this.payloadSize += 3;
                        this.remainingPackets--;
                    }
                    // A block with zero packets emits no sample.
                    if (this.payloadSize > 0) {
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.payloadSize, 0, null);
                    }
                    // Returning 0 after each block hands control back; the next call continues
                    // with the next timestamp block.
                    this.state = 1;
                    return 0;
                default:
                    throw new IllegalStateException();
            }
        }
    }
}
