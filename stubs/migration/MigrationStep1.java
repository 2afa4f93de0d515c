// Stand-in for Fetch2's database migration 1 to 2 (not served); see SchemaMigration.
package migration;

public final class MigrationStep1 extends SchemaMigration {
    public MigrationStep1() {
        super(1, 2);
    }
}
