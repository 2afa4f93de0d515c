// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its R8 short name (served kotlin-stdlib): hands on to it.
package y4;

import kotlin.jvm.internal.Intrinsics;

public final class d0_2 {
    private d0_2() {
    }

    /** checkNotNullParameter. */
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue. */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull. */
    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
