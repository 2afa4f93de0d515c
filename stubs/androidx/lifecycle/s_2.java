// Stand-in for a firebase-auth internal (obfuscated as androidx.lifecycle.s_2 in the merged library
// copy; not served): the token call made by DelegateHolder kind 9, never run by the app.
package androidx.lifecycle;

public class s_2 {
    public static void x(s_2 api, h8.df request, Object extra, boolean forceRefresh, h8.yc_2 callbacks,
            h8.k1_2 listener) {
    }
}
