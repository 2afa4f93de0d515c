// Stand-in for Play In-App Update's component holder (library internals under an R8 name; the
// real app-update 2.1.0 does the work): keeps the one component MainActivity creates.
package v9;

import b8.j90;

public final class d_2 {
    /** The shared component; MainActivity creates it on first use. */
    public static j90 a;

    private d_2() {
    }

    /** R8-merged helper that only dead library code (DelegateHolder) calls: returns the value. */
    public static long a(long value) {
        return value;
    }
}
