// Stand-in for firebase-auth's internal call result callbacks (obfuscated; not served; never run by the app).
package h8;

public class zd {
    public zd(Object call, p8.i_2 completionSource) {
    }
}
