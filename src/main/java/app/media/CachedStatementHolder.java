/*
 * Lends one lazily compiled statement to a single caller at a time: getStatement claims it through
 * the initialized flag, compiles a fresh one while it is claimed, and release frees the claim.
 */
package app.media;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedStatementHolder {
   public volatile l1.f_2 statement;
   public final y_2 database;
   public final AtomicBoolean initialized = new AtomicBoolean(false);

   public abstract String createSql();

   public final l1.f_2 createStatement() {
      String sql = this.createSql();
      y_2 db = this.database;
      db.a();
      db.b();
      return db.d.p0().v(sql);
   }

    // Hands out the cached statement unless it is already in use; then a fresh one is compiled.
    public l1.f_2 getStatement() {
        this.database.a();
        if (this.initialized.compareAndSet(false, true)) {
            if (this.statement == null) {
                this.statement = this.createStatement();
            }
            return this.statement;
        } else {
            return this.createStatement();
        }
    }

   public CachedStatementHolder(y_2 database) {
      this.database = database;
   }

    public void release(l1.f_2 released) {
        // Compared by identity, so releasing a fallback statement leaves the cached one claimed.
        if (released == this.statement) {
            this.initialized.set(false);
        }
    }
}
