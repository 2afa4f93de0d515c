// Stand-in name for Kotlin's kotlin.collections.CollectionsKt.listOf (served kotlin-stdlib, R8-renamed): hands on to it.
package x7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
