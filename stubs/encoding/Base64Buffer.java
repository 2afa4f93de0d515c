// Stand-in for a GMA internal Base64 output buffer (decompiler name; not served; never run by the
// app): stream writes Base64 into the buffer, toString gives the text.
package encoding;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Buffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream(4096);
    public final Object stream;

    public Base64Buffer(int flags) {
        stream = new Base64OutputStream(bytes, flags);
    }

    @Override
    public String toString() {
        try {
            ((Base64OutputStream) stream).close();
        } catch (IOException e) {
            return "";
        }
        return bytes.toString();
    }
}
