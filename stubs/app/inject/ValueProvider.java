// Stand-in for Firebase's Provider as named in merged library code (TaskRunnable kind 14, never run).
package app.inject;

public interface ValueProvider {
    Object get();
}
