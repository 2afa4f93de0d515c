// Stand-in for Fetch2's database Migration (not served). This engine keeps its downloads in memory, so
// the steps have no schema to change.
package migration;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    protected SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
