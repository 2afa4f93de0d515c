// Short-coded name of androidx.room.util.CursorUtil (served, room-runtime 2.4.2): a = getColumnIndexOrThrow.
package k1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
