// Stand-in for AdMob's AdListener (not served, R8 name): c = onAdFailedToLoad, e = onAdLoaded.
package w6;

public abstract class b_2 {
    public void c(k_2 error) {
    }

    public void e() {
    }
}
