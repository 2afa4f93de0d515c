// Stand-in for ExoPlayer's Assertions.checkState as named in merged library code (TaskRunnable kind 6, never run).
package app.util;

public final class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
