// Short-coded name of androidx.sqlite.db.SupportSQLiteOpenHelper (served, sqlite 2.2.0), with its Configuration (b_2) and Factory: hand on to the real helper.
package l1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface c_2 {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    // getWritableDatabase
    l1.b_2 p0();

    void close();

    // The real helper behind this name; of(..) gives one that has it.
    default SupportSQLiteOpenHelper helper() {
        throw new UnsupportedOperationException();
    }

    static c_2 of(SupportSQLiteOpenHelper helper) {
        return new c_2() {
            @Override
            public String getDatabaseName() {
                return helper.getDatabaseName();
            }

            @Override
            public void setWriteAheadLoggingEnabled(boolean enabled) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }

            @Override
            public l1.b_2 p0() {
                return l1.b_2.of(helper.getWritableDatabase());
            }

            @Override
            public void close() {
                helper.close();
            }

            @Override
            public SupportSQLiteOpenHelper helper() {
                return helper;
            }
        };
    }

    // SupportSQLiteOpenHelper.Configuration: which file to open and whom to call when it opens.
    final class b_2 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            this.configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                    .callback(callback).noBackupDirectory(useNoBackupDirectory).build();
        }
    }

    // SupportSQLiteOpenHelper.Factory; a = create.
    final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public c_2 a(b_2 configuration) {
            return of(factory.create(configuration.configuration));
        }
    }
}
