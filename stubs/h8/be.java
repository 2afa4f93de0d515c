// Stand-in for a firebase-auth internal message writer callback (obfuscated; not served; never run by the app).
package h8;

import java.io.IOException;

public interface be {
    void c(g7_2 message) throws IOException;
}
