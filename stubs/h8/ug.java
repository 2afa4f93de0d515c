// Stand-in for firebase-auth's internal protobuf CodedOutputStream over an OutputStream
// (obfuscated; not served; never run by the app): f = bytes buffered, L = flush them.
package h8;

import java.io.IOException;
import java.io.OutputStream;

public class ug {
    public int f;

    public ug(OutputStream out, int bufferSize) {
    }

    public void L() throws IOException {
    }
}
