// Stand-in for an R8-merged helper in Play In-App Update's package (library internals under an R8
// name).
package v9;

public final class d_2 {
    private d_2() {
    }

    /** R8-merged helper that only dead library code (DelegateHolder) calls: returns the value. */
    public static long a(long value) {
        return value;
    }
}
