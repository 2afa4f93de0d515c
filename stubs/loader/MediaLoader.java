// Stand-in for ExoPlayer's ParsableByteArray as RecordWriter uses it (decompiler name; library
// copy, never run by the app): data is the backing array.
package loader;

public class MediaLoader {
    public final byte[] data;

    public MediaLoader(int size) {
        data = new byte[size];
    }
}
