// Stand-in name for Kotlin's kotlin.jvm.internal.Intrinsics (served kotlin-stdlib, R8-renamed): hands on to it.
package y4;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullParameter. */
    public static void h(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static String stringPlus(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
