// Stand-in for an R8 null-check outline called from merged library code (MediaTaskRunnable kind 11, never run).
package app.download.dao;

import java.util.Objects;

public final class TargetChecks {
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
