// Stand-in for an R8 null-check outline called from merged library code (DispatchRunnable kind 13, never run).
package app.download.dao;

import java.util.Objects;

public final class ObjectChecks {
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
