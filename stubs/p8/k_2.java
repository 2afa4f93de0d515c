// Stand-in for Play services' Tasks (obfuscated in the merged library copy; never run by the app).
package p8;

public final class k_2 {
    /** A task that failed with the given exception. */
    public static h_2 b(Exception exception) {
        return new h_2() {
            @Override
            public boolean m() {
                return false;
            }

            @Override
            public boolean k() {
                return false;
            }

            @Override
            public Exception i() {
                return exception;
            }
        };
    }
}
