// Short-coded name of androidx.room.Room (served, room-runtime 2.4.2): databaseBuilder hands on to Room.databaseBuilder.
package app.media;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static <T extends RoomDatabase> BaseDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new BaseDatabase.Builder<>(Room.databaseBuilder(context, klass, name));
    }
}
