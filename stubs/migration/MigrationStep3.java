// Stand-in for Fetch2's database migration 3 to 4 (not served); see SchemaMigration.
package migration;

public final class MigrationStep3 extends SchemaMigration {
    public MigrationStep3() {
        super(3, 4);
    }
}
