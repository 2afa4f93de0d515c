// Stand-in name for Kotlin's kotlin.ranges.IntProgression (served kotlin-stdlib, R8-renamed): holds the real one.
package ranges;

import kotlin.ranges.IntProgression;

public class PagingRange {
    public final IntProgression progression;

    protected PagingRange(IntProgression progression) {
        this.progression = progression;
    }
}
