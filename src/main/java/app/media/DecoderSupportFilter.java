/*
 * Shared singleton objects that answer several unrelated callback interfaces: a filter that
 * rejects k6.b_2 instances, a codec score by name, a mapping of a statement to its u() result, and
 * extractor lists delegated to c5.m_2. The int constructor argument is ignored, so TYPE_0 and
 * TYPE_3 behave the same.
 */
package app.media;

import android.net.Uri;

import java.util.Map;
import java.util.regex.Pattern;

import t6.f0_2;

public final class DecoderSupportFilter implements androidx.arch.core.util.Function, c5.n_2, o5.p_2.g_2, fa.g_2 {
    public static final DecoderSupportFilter TYPE_0 = new DecoderSupportFilter(0);
    public static final DecoderSupportFilter TYPE_3 = new DecoderSupportFilter(3);

    @Override // fa.g_2
    public final boolean apply_2(Object obj) {
        return !(obj instanceof k6.b_2);
    }

    // Google and Android codecs score 1; the raw MTK audio decoder is excluded below API 26.
    @Override // o5.p_2.g_2
    public final int h(Object obj) {
        o5.k_2 codecInfo = (o5.k_2) obj;
        Pattern pattern = o5.p_2.a;
        String name = codecInfo.a;
        // Example: "OMX.google.aac.decoder" scores 1; "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when
        // f0_2.a is below 26 and 0 from 26 on; any other name scores 0.
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (f0_2.a >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    public DecoderSupportFilter(int i) {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        l1.f_2 store = (l1.f_2) obj;
        return store.u();
    }

    @Override // c5.n_2
    public final c5.i_2[] b() {
        return c5.m_2.b();
    }

    @Override // c5.n_2
    public final c5.i_2[] c(Uri uri, Map headers) {
        return c5.m_2.a(this, uri, headers);
    }
}
