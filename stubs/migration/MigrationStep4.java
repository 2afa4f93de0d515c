// Stand-in for Fetch2's database migration 4 to 5 (not served); see SchemaMigration.
package migration;

public final class MigrationStep4 extends SchemaMigration {
    public MigrationStep4() {
        super(4, 5);
    }
}
