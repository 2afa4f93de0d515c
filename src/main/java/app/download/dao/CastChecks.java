package app.download.dao;

/**
 * A stateless helper that holds only static checks.
 */
public final class CastChecks {
    // Fails with a ClassCastException for any non-null value
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
