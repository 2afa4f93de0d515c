// Stand-in name for Kotlin's kotlin.ranges.IntRange (served kotlin-stdlib, R8-renamed): holds the real one.
package ranges;

import kotlin.ranges.IntRange;

public final class IndexRange extends PagingRange {
    public IndexRange(int start, int endInclusive) {
        super(new IntRange(start, endInclusive));
    }
}
