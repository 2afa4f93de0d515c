// Short-coded name of androidx.room.RoomSQLiteQuery (served, room-runtime 2.4.2): a = acquire, d0 = bindLong, w0 = release.
package app.media;

import androidx.room.RoomSQLiteQuery;

public final class a0_2 {
    public final RoomSQLiteQuery query;

    private a0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static a0_2 a(String sql, int argumentCount) {
        return new a0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void d0(int index, long value) {
        query.bindLong(index, value);
    }

    public void w0() {
        query.release();
    }
}
