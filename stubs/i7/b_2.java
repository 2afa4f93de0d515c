// Stand-in for AdMob's NativeAd (not served, R8 name): a = body, b = headline, c = star rating.
package i7;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract Double c();

    /** A native ad callback that only dead library code (TypedCallbackAdapter) implements. */
    public interface c_2 {
    }
}
