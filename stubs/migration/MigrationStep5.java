// Stand-in for Fetch2's database migration 5 to 6 (not served); see SchemaMigration.
package migration;

public final class MigrationStep5 extends SchemaMigration {
    public MigrationStep5() {
        super(5, 6);
    }
}
