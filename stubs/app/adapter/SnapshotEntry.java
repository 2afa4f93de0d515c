// Stand-in for the element type of the set DelegateHolder.getSnapshot returns (library internal;
// never run by the app).
package app.adapter;

public interface SnapshotEntry {
}
