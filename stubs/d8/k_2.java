// Stand-in for Play services' app set ID client (obfuscated; not served; never run by the app); b is
// the client it falls back to, of the same type.
package d8;

public class k_2 {
    public k_2 b;

    public p8.h_2 a() {
        throw new UnsupportedOperationException();
    }
}
