// Stand-in for ExoPlayer's MediaCodecInfo under its R8 short name (merged library code the app
// never runs): a = name.
package o5;

public class k_2 {
    public final String a;

    public k_2(String name) {
        a = name;
    }

    // isFormatSupported, called from TypedCallbackAdapter type 17 (never run).
    public boolean e(t4.d0_2 format) throws p_2.c_2 {
        throw new UnsupportedOperationException();
    }
}
