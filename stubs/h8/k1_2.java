// Stand-in for a firebase-auth internal token callback (obfuscated; not served; never run by the
// app): g = token received, q = failure message.
package h8;

public interface k1_2 {
    void g(Object token);

    void q(String message);
}
