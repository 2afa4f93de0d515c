// Stand-in for firebase-auth's internal token request (obfuscated; not served; never run by the
// app): (token, time value, duration, token type).
package h8;

public class df {
    public df(String token, long time, Long duration, String tokenType) {
    }
}
