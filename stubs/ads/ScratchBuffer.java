// Stand-in for a ParsableByteArray copied into GMA (decompiler name; not served; never run by the
// app): data is the backing array.
package ads;

public class ScratchBuffer {
    public final byte[] data;

    public ScratchBuffer(int size, int unused) {
        data = new byte[size];
    }
}
