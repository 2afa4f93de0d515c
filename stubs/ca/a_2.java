// Stand-in name for Play Core's StateUpdatedListener (served library, R8 name): a = onStateUpdate
// with an InstallState.
package ca;

public interface a_2 {
    void a(Object state);
}
