// Short-coded name of androidx.room.migration.Migration (served, room-runtime 2.4.2).
package j1;

import androidx.room.migration.Migration;

public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
