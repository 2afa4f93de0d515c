// Stand-in for Dagger's Preconditions (library internals under an R8 name): a builder
// requirement check.
package e;

public final class n_2 {
    private n_2() {
    }

    public static void h(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
