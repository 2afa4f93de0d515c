// Stand-in for AdMob's AdRequest under its R8 name (not served); the same as
// com.google.android.gms.ads.AdRequest.
package w6;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    /** AdRequest.Builder. */
    public static class a_2 extends AdRequest.Builder {
    }
}
