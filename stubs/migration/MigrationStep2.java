// Stand-in for Fetch2's database migration 2 to 3 (not served); see SchemaMigration.
package migration;

public final class MigrationStep2 extends SchemaMigration {
    public MigrationStep2() {
        super(2, 3);
    }
}
