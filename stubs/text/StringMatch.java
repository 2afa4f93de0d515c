// Stand-in name for Kotlin's kotlin.text.StringsKt.contains (served kotlin-stdlib, R8-renamed): hands on to it;
// the int argument is the `$default` mask of the Kotlin call (bit set = that argument left at its default).
package text;

import kotlin.text.StringsKt;

public final class StringMatch {
    private StringMatch() {
    }

    public static boolean matches(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
