/*
 * Room-style implementation of AppDatabase over three SQLite tables: DownloadProgress,
 * DownloadedFile and History. d builds the open helper by wrapping a z_2 callback whose methods
 * create, drop and check those tables, then handing a config with the context, name and callback
 * to configuration.a.a. clearAllTables empties the same tables, c names them, and getDownloadDao
 * lazily builds one DownloadDaoImpl that every caller shares. The table and column names are
 * repeated in several places: the CREATE statements, the column maps in g, the list in c and the
 * DELETE statements. A schema change has to be made in each of them.
 */
package com.brametor.videodownloader.database;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;

import app.media.m_2;
import app.media.r_2;
import app.media.z_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // It is volatile so that a thread reading it non-null without the lock in getDownloadDao also
  // sees the DAO fully constructed.
  public volatile DownloadDao _downloadDao;

  @Override
  public l1.c_2 d(m_2 configuration) {
    // The first string passed after this anonymous body is the same value that a writes into
    // room_master_table.
    final z_2 _openCallback = new z_2(configuration, new z_2.a_2(2) {
      @Override
      public void a(l1.b_2 _db) {
        // Each table has an autoincrementing INTEGER id and only NOT NULL columns; IF NOT EXISTS
        // means running a again on an existing file changes nothing for these tables.
        _db.p("CREATE TABLE IF NOT EXISTS `DownloadProgress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoQuality` TEXT NOT NULL, `cookies` TEXT NOT NULL, `fileTitle` TEXT NOT NULL, `source` TEXT NOT NULL, `fileThumbnail` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` INTEGER NOT NULL, `referer` TEXT NOT NULL, `downloadAgent` TEXT NOT NULL, `urlType` TEXT NOT NULL)");
        _db.p("CREATE TABLE IF NOT EXISTS `DownloadedFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileTitle` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL)");
        _db.p("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `urlType` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // room_master_table keeps one row: the fixed id makes INSERT OR REPLACE overwrite it
        // rather than add a second row on a rerun.
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6e27f6de0455e8adb06b3a0d3d3a6e2')");
      }

      @Override
      public void b(l1.b_2 _db) {
        // Drops the three data tables only; room_master_table stays.
        _db.p("DROP TABLE IF EXISTS `DownloadProgress`");
        _db.p("DROP TABLE IF EXISTS `DownloadedFile`");
        _db.p("DROP TABLE IF EXISTS `History`");
        // g may be null; otherwise each entry is only checked, and a null entry throws
        // NullPointerException.
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            Objects.requireNonNull(g.get(_i));
          }
        }
      }

      @Override
      public void c(l1.b_2 _db) {
        // Same check as b, with no SQL run.
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            Objects.requireNonNull(g.get(_i));
          }
        }
      }

      @Override
      public void d(l1.b_2 _db) {
        // Order: the database is stored in a, then k runs, then each entry of g gets a(_db) in
        // list order.
        AppDatabase_Impl.this.a = _db;
        k(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(l1.b_2 _db) {
      }

      @Override
      public void f(l1.b_2 _db) {
        k1.c_2.a(_db);
      }

      @Override
      public z_2.b_2 g(l1.b_2 _db) {
        // Capacity 15 matches the 15 DownloadProgress columns; DownloadedFile and History use 5,
        // one per column.
        final HashMap<String, e_2.a_2> _columnsDownloadProgress = new HashMap<String, e_2.a_2>(15);
        // Names and types mirror the CREATE TABLE text in a; only id, the PRIMARY KEY column, gets
        // 1 as the fourth argument, and every other column gets 0.
        _columnsDownloadProgress.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadProgress.put("url", new e_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("downloadId", new e_2.a_2("downloadId", "INTEGER", true, 0, null, 1));
        _columnsDownloadProgress.put("videoQuality", new e_2.a_2("videoQuality", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("cookies", new e_2.a_2("cookies", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("fileTitle", new e_2.a_2("fileTitle", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("source", new e_2.a_2("source", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("fileThumbnail", new e_2.a_2("fileThumbnail", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("totalSize", new e_2.a_2("totalSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadProgress.put("downloadedSize", new e_2.a_2("downloadedSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadProgress.put("progress", new e_2.a_2("progress", "INTEGER", true, 0, null, 1));
        _columnsDownloadProgress.put("status", new e_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadProgress.put("referer", new e_2.a_2("referer", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("downloadAgent", new e_2.a_2("downloadAgent", "TEXT", true, 0, null, 1));
        _columnsDownloadProgress.put("urlType", new e_2.a_2("urlType", "TEXT", true, 0, null, 1));
        // Both sets are empty for all three tables, so the expected shape lists no foreign keys or
        // indices.
        final HashSet<e_2.b_2> _foreignKeysDownloadProgress = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesDownloadProgress = new HashSet<e_2.d_2>(0);
        final e_2 _infoDownloadProgress = new e_2("DownloadProgress", _columnsDownloadProgress, _foreignKeysDownloadProgress, _indicesDownloadProgress);
        final e_2 _existingDownloadProgress = e_2.a(_db, "DownloadProgress");
        // The expected e_2 is compared with e_2.a(_db, table). The first table that differs
        // returns false with a message giving the table and model class, then the expected and
        // found shapes. Tables after it are not checked.
        if (! _infoDownloadProgress.equals(_existingDownloadProgress)) {
          return new z_2.b_2(false, "DownloadProgress(com.brametor.videodownloader.model.DownloadProgress).\n"
                  + " Expected:\n" + _infoDownloadProgress + "\n"
                  + " Found:\n" + _existingDownloadProgress);
        }
        final HashMap<String, e_2.a_2> _columnsDownloadedFile = new HashMap<String, e_2.a_2>(5);
        _columnsDownloadedFile.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadedFile.put("fileTitle", new e_2.a_2("fileTitle", "TEXT", true, 0, null, 1));
        _columnsDownloadedFile.put("filePath", new e_2.a_2("filePath", "TEXT", true, 0, null, 1));
        _columnsDownloadedFile.put("fileSize", new e_2.a_2("fileSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadedFile.put("fileUrl", new e_2.a_2("fileUrl", "TEXT", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysDownloadedFile = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesDownloadedFile = new HashSet<e_2.d_2>(0);
        final e_2 _infoDownloadedFile = new e_2("DownloadedFile", _columnsDownloadedFile, _foreignKeysDownloadedFile, _indicesDownloadedFile);
        final e_2 _existingDownloadedFile = e_2.a(_db, "DownloadedFile");
        if (! _infoDownloadedFile.equals(_existingDownloadedFile)) {
          return new z_2.b_2(false, "DownloadedFile(com.brametor.videodownloader.model.DownloadedFile).\n"
                  + " Expected:\n" + _infoDownloadedFile + "\n"
                  + " Found:\n" + _existingDownloadedFile);
        }
        final HashMap<String, e_2.a_2> _columnsHistory = new HashMap<String, e_2.a_2>(5);
        _columnsHistory.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsHistory.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsHistory.put("urlType", new e_2.a_2("urlType", "TEXT", true, 0, null, 1));
        _columnsHistory.put("date", new e_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysHistory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesHistory = new HashSet<e_2.d_2>(0);
        final e_2 _infoHistory = new e_2("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final e_2 _existingHistory = e_2.a(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new z_2.b_2(false, "History(com.brametor.videodownloader.model.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all three tables compared equal.
        return new z_2.b_2(true, null);
      }
    }, "e6e27f6de0455e8adb06b3a0d3d3a6e2", "ebafad38ffdb45d8965d6b4a1b6d811c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The callback above is already built, but a null context throws here before any helper is
    // created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l1.c_2.b_2 _sqliteConfig = new l1.c_2.b_2(_context, _name, _openCallback, false);
    // The config goes to configuration.a.a, and d returns its result unchanged.
    final l1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the three tables in one transaction, then checkpoints the log and compacts the file
   * when no outer transaction is open.
   */
  @Override
  public void clearAllTables() {
    a();
    final l1.b_2 _db = d.p0();
    try {
      // The deletes sit between i and n; if a delete throws, n is skipped and j still runs in
      // finally.
      i();
      _db.p("DELETE FROM `DownloadProgress`");
      _db.p("DELETE FROM `DownloadedFile`");
      _db.p("DELETE FROM `History`");
      n();
    } finally {
      j();
      // The checkpoint query's cursor is closed at once; like the VACUUM step, it runs even after
      // a failed delete.
      _db.db().query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.db().inTransaction()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // A new map on each call with one key, DownloadDao, mapped to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public r_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty; the trailing names are the three tables that a creates.
    return new r_2(this, _shadowTablesMap, _viewTables, "DownloadProgress", "DownloadedFile", "History");
  }

  @Override
  public List<Migration> e(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Always an empty list; the spec map argument is not read.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> f() {
    return new HashSet<>();
  }

  @Override
  public DownloadDao getDownloadDao() {
    // The fast path reads the volatile field without locking. The second null check inside
    // synchronized stops two threads that both saw null from building two DAOs, so every caller
    // gets the same DownloadDaoImpl.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }
}
