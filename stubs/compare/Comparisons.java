// Stand-in name for Kotlin's kotlin.comparisons.ComparisonsKt (served kotlin-stdlib, R8-renamed): hands on to it.
package compare;

import kotlin.comparisons.ComparisonsKt;

public final class Comparisons {
    private Comparisons() {
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
