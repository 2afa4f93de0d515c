// Short-coded name of androidx.room.util.DBUtil (served, room-runtime 2.4.2): a = dropFtsSyncTriggers, b = query.
package k1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import app.media.a0_2;
import app.media.y_2;

public final class c_2 {
    private c_2() {
    }

    public static void a(l1.b_2 database) {
        // Throws UnsupportedOperationException unless the database came from l1.b_2.of, because
        // only that supplies db().
        DBUtil.dropFtsSyncTriggers(database.db());
    }

    public static Cursor b(y_2 database, a0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
