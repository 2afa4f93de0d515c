// Stand-in for Guava's Iterables.getLast as named in merged library code (DownloadProgressRunnable
// kind 2, never run).
package collections;

import com.google.common.collect.Iterables;

public final class Elements {
    private Elements() {
    }

    public static <T> T pick(Iterable<T> items) {
        return Iterables.getLast(items);
    }
}
