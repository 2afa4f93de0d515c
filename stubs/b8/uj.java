// Stand-in for AdMob's AdListener wrapper (not served, R8 name).
package b8;

public final class uj {
    public final w6.b_2 listener;

    public uj(w6.b_2 listener) {
        this.listener = listener;
    }
}
