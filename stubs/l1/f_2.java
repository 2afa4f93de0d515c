// Short-coded name of androidx.sqlite.db.SupportSQLiteStatement (served, sqlite 2.2.0): each member hands on to the statement statement() returns.
package l1;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface f_2 {

    // The real statement behind this name; of(..) gives one that has it.
    default SupportSQLiteStatement statement() {
        throw new UnsupportedOperationException();
    }

    // bindLong
    default void d0(int index, long value) {
        statement().bindLong(index, value);
    }

    // bindNull
    default void w(int index) {
        statement().bindNull(index);
    }

    // bindString
    default void q(int index, String value) {
        statement().bindString(index, value);
    }

    // executeUpdateDelete
    default int u() {
        return statement().executeUpdateDelete();
    }

    default long executeInsert() {
        return statement().executeInsert();
    }

    static f_2 of(SupportSQLiteStatement statement) {
        return new f_2() {
            @Override
            public SupportSQLiteStatement statement() {
                return statement;
            }
        };
    }
}
