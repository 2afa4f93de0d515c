// Stand-in for ExoPlayer's ParsableByteArray under the decompiler's name (library copy in
// RawCcExtractor): each short member hands on to the real array; a is its data.
package t6;

public final class ParsableByteArray {
    public final com.google.android.exoplayer2.util.ParsableByteArray array;
    public byte[] a;

    public ParsableByteArray(int limit) {
        array = new com.google.android.exoplayer2.util.ParsableByteArray(limit);
        a = array.getData();
    }

    /** reset(limit): position 0, data grown if too small. */
    public void z(int limit) {
        array.reset(limit);
        a = array.getData();
    }

    /** readInt */
    public int f() {
        return array.readInt();
    }

    /** readUnsignedByte */
    public int s() {
        return array.readUnsignedByte();
    }

    /** readUnsignedInt */
    public long t() {
        return array.readUnsignedInt();
    }

    /** readLong */
    public long m() {
        return array.readLong();
    }
}
