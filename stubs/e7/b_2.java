// Stand-in for AdMob's InterstitialAdLoadCallback (not served, R8 name): a = failed, b = loaded
// (an e7.a_2).
package e7;

public abstract class b_2 {
    public void a(w6.k_2 error) {
    }

    public void b(Object interstitialAd) {
    }
}
