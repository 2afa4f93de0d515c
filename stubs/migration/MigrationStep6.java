// Stand-in for Fetch2's database migration 6 to 7 (not served); see SchemaMigration.
package migration;

public final class MigrationStep6 extends SchemaMigration {
    public MigrationStep6() {
        super(6, 7);
    }
}
