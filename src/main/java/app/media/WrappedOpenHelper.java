/*
 * Forwards the database name, the write-ahead-logging switch and e() to delegate, which must be
 * set before any of them is called or they fail with NullPointerException.
 */
package app.media;

import java.util.ArrayList;
import java.util.Objects;

public final class WrappedOpenHelper implements l1.c_2, n_2 {
    public WrappedOpenHelper.DatabaseStub database;
    public l1.c_2 delegate;

    @Override
    public void close() {
        throw null;
    }

    @Override
    public l1.b_2 p0() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public l1.c_2 e() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static final class DatabaseStub implements l1.b_2 {
    }

    /**
     * Holds a SQL string and its bind arguments as plain public fields for the l1.f_2 interface.
     */
    public static class QueryArguments implements l1.f_2 {
        public ArrayList<Object> bindArgs;
        public String sql;
    }
}
