// Stand-in for Firebase Realtime Database's ChildKey (not served): s = the key text.
package gb;

public class b_2 {
    public final String s;

    public b_2(String key) {
        this.s = key;
    }
}
