// Short-coded name of androidx.room.EntityDeletionOrUpdateAdapter (served, room-runtime 2.4.2), on the app's own copy of SharedSQLiteStatement (CachedStatementHolder): a = acquire, c = createQuery, d = release, e = bind, f = handle.
package app.media;

public abstract class o_2<T> extends CachedStatementHolder {

    public o_2(y_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(l1.f_2 statement, T entity);

    @Override
    public String createSql() {
        return c();
    }

    public final l1.f_2 a() {
        return getStatement();
    }

    public final void d(l1.f_2 statement) {
        release(statement);
    }

    // Returns the number of rows changed.
    public final int f(T entity) {
        l1.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.u();
        } finally {
            d(statement);
        }
    }
}
