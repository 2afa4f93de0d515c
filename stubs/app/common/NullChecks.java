// Stand-in name for Kotlin's kotlin.jvm.internal.Intrinsics (served kotlin-stdlib, R8-renamed): hands on to it.
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
