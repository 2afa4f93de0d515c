// Short-coded name of androidx.room.RoomDatabase (served, room-runtime 2.4.2) as DownloadViewModel names it, with its Builder handing on to RoomDatabase.Builder.
package app.media;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;
        // Set before build(): lets queries run on the main thread.
        public boolean allowMainThreadQueries;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T build() {
            if (allowMainThreadQueries) {
                builder.allowMainThreadQueries();
            }
            return builder.build();
        }
    }
}
