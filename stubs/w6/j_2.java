// Stand-in for AdMob's FullScreenContentCallback (not served, R8 name): a = dismissed,
// b = failed to show, c = shown.
package w6;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
