// Stand-in for GMA's INativeAdViewDelegate (obfuscated; not served; never run by the app).
package b8;

public interface yq {
    void X0(Object mediaContent);
}
