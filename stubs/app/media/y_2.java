// Short-coded name of androidx.room.RoomDatabase (served, room-runtime 2.4.2) as the app's database and DAO code call it: the short members hand on to the real ones.
package app.media;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class y_2 extends BaseDatabase {
    // The open database, as the generated onOpen stores it (mDatabase).
    public volatile l1.b_2 a;
    // The open helper createOpenHelper built.
    public l1.c_2 d;
    // The invalidation tracker (getInvalidationTracker).
    public final r_2 e;
    // The callbacks of the builder (mCallbacks); a = onOpen.
    public List<OpenCallback> g;
    private SerialExecutor transactionExecutor;

    public y_2() {
        this.e = (r_2) getInvalidationTracker();
    }

    // createOpenHelper
    public abstract l1.c_2 d(m_2 configuration);

    // createInvalidationTracker
    public abstract r_2 c();

    // getRequiredTypeConverters
    public abstract Map<Class<?>, List<Class<?>>> g();

    // getAutoMigrations
    public abstract List<Migration> e(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    // getRequiredAutoMigrationSpecs
    public abstract Set<Class<? extends AutoMigrationSpec>> f();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        this.d = d(new m_2(configuration));
        return this.d.helper();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>(e((Map) autoMigrationSpecs));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) f();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Transactions handed to an executor run one after another, as Room's own
        // TransactionExecutor runs them.
        this.transactionExecutor = new SerialExecutor(configuration.transactionExecutor);
        List<OpenCallback> callbacks = new ArrayList<>();
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callbacks.add(new OpenCallback(callback));
            }
        }
        this.g = callbacks;
    }

    @Override
    public Executor getTransactionExecutor() {
        return transactionExecutor;
    }

    // internalInitInvalidationTracker; also keeps the open database for isOpen().
    public void k(l1.b_2 database) {
        mDatabase = database.db();
        internalInitInvalidationTracker(database.db());
    }

    // assertNotMainThread
    public void a() {
        assertNotMainThread();
    }

    // assertNotSuspendingTransaction
    public void b() {
        assertNotSuspendingTransaction();
    }

    // beginTransaction
    public void i() {
        beginTransaction();
    }

    // setTransactionSuccessful
    public void n() {
        setTransactionSuccessful();
    }

    // endTransaction
    public void j() {
        endTransaction();
    }

    // RoomDatabase.Callback; a = onOpen.
    public static final class OpenCallback {
        public final RoomDatabase.Callback callback;

        public OpenCallback(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(l1.b_2 database) {
            callback.onOpen(database.db());
        }
    }
}
