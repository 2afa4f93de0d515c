// Stand-in for a firebase-auth internal api call (obfuscated; not served; never run by the app):
// m = result callbacks, n = request, b = callbacks, d = the user (a_2), whose w0 gives its token.
package h8;

public class jc_2 {
    public zd m;
    public Object n;
    public Object b;
    public a_2 d;

    public interface a_2 {
        Object w0();
    }
}
