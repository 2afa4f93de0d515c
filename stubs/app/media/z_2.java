// Short-coded name of androidx.room.RoomOpenHelper (served, room-runtime 2.4.2), with its Delegate (a_2) and ValidationResult (b_2).
package app.media;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class z_2 extends RoomOpenHelper {

    public z_2(m_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    // RoomOpenHelper.Delegate under the short names the generated database code overrides.
    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        public a_2(int version) {
            super(version);
        }

        // createAllTables
        public abstract void a(l1.b_2 database);

        // dropAllTables
        public abstract void b(l1.b_2 database);

        // onCreate
        public abstract void c(l1.b_2 database);

        // onOpen
        public abstract void d(l1.b_2 database);

        // onPostMigrate
        public abstract void e(l1.b_2 database);

        // onPreMigrate
        public abstract void f(l1.b_2 database);

        // onValidateSchema
        public abstract b_2 g(l1.b_2 database);

        @Override
        protected void createAllTables(SupportSQLiteDatabase database) {
            a(l1.b_2.of(database));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase database) {
            b(l1.b_2.of(database));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase database) {
            c(l1.b_2.of(database));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase database) {
            d(l1.b_2.of(database));
        }

        /**
         * Room's own Delegate leaves onPostMigrate and onPreMigrate empty by default; here they go
         * to the abstract e and f, which every subclass must define.
         */
        @Override
        protected void onPostMigrate(SupportSQLiteDatabase database) {
            e(l1.b_2.of(database));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase database) {
            f(l1.b_2.of(database));
        }

        /**
         * Room's own default here calls validateMigration; this one always asks the abstract g
         * instead.
         */
        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            return g(l1.b_2.of(database));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
