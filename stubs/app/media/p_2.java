// Short-coded name of androidx.room.EntityInsertionAdapter (served, room-runtime 2.4.2), on the app's own copy of SharedSQLiteStatement (CachedStatementHolder): c = createQuery, e = bind, f = insert, g = insertAndReturnId.
package app.media;

public abstract class p_2<T> extends CachedStatementHolder {

    public p_2(y_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(l1.f_2 statement, T entity);

    @Override
    public String createSql() {
        return c();
    }

    public final void f(T entity) {
        l1.f_2 statement = getStatement();
        try {
            e(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long g(T entity) {
        l1.f_2 statement = getStatement();
        try {
            e(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
