// Stand-in for Fetch2's Logger (not served).
package core;

public interface LogWriter {
    void setEnabled(boolean enabled);

    void d(String message);
}
