// Short-coded name of androidx.room.migration.AutoMigrationSpec (served, room-runtime 2.4.2).
package j1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
