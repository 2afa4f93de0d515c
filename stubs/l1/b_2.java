// Short-coded name of androidx.sqlite.db.SupportSQLiteDatabase (served, sqlite 2.2.0): each member hands on to the database db() returns.
package l1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface b_2 {

    // The real database behind this name; of(..) gives one that has it.
    default SupportSQLiteDatabase db() {
        throw new UnsupportedOperationException();
    }

    // execSQL
    default void p(String sql) {
        db().execSQL(sql);
    }

    // compileStatement
    default f_2 v(String sql) {
        return f_2.of(db().compileStatement(sql));
    }

    // setVersion
    default void o(int version) {
        db().setVersion(version);
    }

    // Getters that only Room's auto-closing wrapper (merged into the app/media lambda classes)
    // calls; which getter each name stood for is not known, so they are not handed on.
    default Object Z() {
        throw new UnsupportedOperationException();
    }

    default Object m() {
        throw new UnsupportedOperationException();
    }

    default Object P() {
        throw new UnsupportedOperationException();
    }

    static b_2 of(SupportSQLiteDatabase database) {
        return new b_2() {
            @Override
            public SupportSQLiteDatabase db() {
                return database;
            }
        };
    }
}
