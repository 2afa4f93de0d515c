// Stand-in for firebase-auth's internal protobuf message (obfuscated; not served; never run by the
// app): r = serialized size, e = write to a coded output.
package h8;

import java.io.IOException;

public interface g7_2 {
    int r();

    void e(ug output) throws IOException;
}
