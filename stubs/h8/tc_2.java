// Stand-in for a firebase-auth internal api call (obfuscated; not served; never run by the app):
// m = result callbacks, n = request, b = callbacks.
package h8;

public class tc_2 {
    public zd m;
    public Object n;
    public Object b;
}
