// Stand-in name for Kotlin's kotlin.collections.CollectionsKt.sortWith (served kotlin-stdlib, R8-renamed): hands on to it.
package app.collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
