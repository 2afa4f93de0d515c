// Stand-in for a firebase-auth internal request (obfuscated; not served; never run by the app).
package h8;

public class x9_2 {
    public x9_2(Object value, Object request) {
    }
}
