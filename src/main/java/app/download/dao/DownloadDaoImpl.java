/*
 * Stores and reads downloaded files, download progress rows and browsing history in three SQL
 * tables, DownloadedFile, DownloadProgress and History. The constructor builds one adapter per
 * write: SQL text comes from c(), and a binder e fills the placeholders in the column order of
 * that SQL. Each write method wraps a single adapter call in the same b, a, i, then n, then j
 * sequence. Each query method builds its statement, hands a Callable to __db.e.b and returns the
 * LiveData it yields, mapping cursor rows back into model objects. SourceType values are written
 * as their constant names by sourceToString and read back by stringToSource.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.model.History;
import source.SourceType;

import app.media.a0_2;
import app.media.o_2;
import app.media.p_2;
import app.media.y_2;
import k1.b_2;
import k1.c_2;
import l1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All adapters are created eagerly in the constructor and shared by every call on this instance,
 * so no statement text is rebuilt per write.
 */
public final class DownloadDaoImpl implements DownloadDao {
   /**
    * The one database handle behind this class: every adapter is constructed with it, every write
    * method calls into it, and the query methods reach the LiveData factory through its field e.
    */
   public final y_2 __db;
   /**
    * The insertion adapters are p_2 instances, while the deletion and update adapters below share
    * the o_2 type and differ only in their SQL text and binder.
    */
   public final p_2<DownloadedFile> __insertionAdapterOfDownloadedFile;
   public final p_2<DownloadProgress> __insertionAdapterOfDownloadProgress;
   public final p_2<History> __insertionAdapterOfHistory;
   public final o_2<DownloadedFile> __deletionAdapterOfDownloadedFile;
   public final o_2<History> __deletionAdapterOfHistory;
   public final o_2<DownloadedFile> __updateAdapterOfDownloadedFile;
   public final o_2<DownloadProgress> __updateAdapterOfDownloadProgress;

   /**
    * Only builds the adapters; no statement runs against the database until one of the DAO methods
    * is called.
    */
   public DownloadDaoImpl(y_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfDownloadedFile = new p_2<DownloadedFile>(__db) {
         @Override
         public String c() {
            // nullif(?, 0) turns an id of 0 into NULL and leaves other ids alone, so fileId 0 is
            // written as NULL while fileId 7 is written as 7.
            return "INSERT OR REPLACE INTO `DownloadedFile` (`id`,`fileTitle`,`filePath`,`fileSize`,`fileUrl`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void e(f_2 stmt, DownloadedFile value) {
            // fileId is an int widened to long; placeholder 1 is the one wrapped by nullif in the
            // SQL above.
            stmt.d0(1, (long)value.fileId);
            // Every nullable string field follows this pattern: a null value goes to w and a
            // present value goes to q, both at the same placeholder index.
            if (value.fileTitle == null) {
               stmt.w(2);
            } else {
               stmt.q(2, value.fileTitle);
            }

            if (value.filePath == null) {
               stmt.w(3);
            } else {
               stmt.q(3, value.filePath);
            }

            // fileSize is a primitive long, so it has no null branch and is always bound.
            stmt.d0(4, value.fileSize);
            if (value.fileUrl == null) {
               stmt.w(5);
            } else {
               stmt.q(5, value.fileUrl);
            }

         }
      };
      this.__insertionAdapterOfDownloadProgress = new p_2<DownloadProgress>(__db) {
         @Override
         public String c() {
            // In SQLite, INSERT OR REPLACE removes an existing row that violates a uniqueness
            // constraint and then inserts, instead of failing. The 15 columns here must stay in
            // the same order as the indexes bound in e below.
            return "INSERT OR REPLACE INTO `DownloadProgress` (`id`,`url`,`downloadId`,`videoQuality`,`cookies`,`fileTitle`,`source`,`fileThumbnail`,`totalSize`,`downloadedSize`,`progress`,`status`,`referer`,`downloadAgent`,`urlType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void e(f_2 stmt, DownloadProgress value) {
            // rowId is already a long, so it needs no cast; a rowId of 0 reaches the table as NULL
            // through the nullif wrapper.
            stmt.d0(1, value.rowId);
            if (value.url == null) {
               stmt.w(2);
            } else {
               stmt.q(2, value.url);
            }

            stmt.d0(3, (long)value.downloadId);
            if (value.videoQuality == null) {
               stmt.w(4);
            } else {
               stmt.q(4, value.videoQuality);
            }

            if (value.cookies == null) {
               stmt.w(5);
            } else {
               stmt.q(5, value.cookies);
            }

            if (value.fileTitle == null) {
               stmt.w(6);
            } else {
               stmt.q(6, value.fileTitle);
            }

            if (value.source == null) {
               stmt.w(7);
            } else {
               stmt.q(7, value.source);
            }

            if (value.fileThumbnail == null) {
               stmt.w(8);
            } else {
               stmt.q(8, value.fileThumbnail);
            }

            // Placeholders 9 to 12 come from primitive fields, so they are always bound and can
            // never be null.
            stmt.d0(9, value.totalSize);
            stmt.d0(10, value.downloadedSize);
            stmt.d0(11, (long)value.progress);
            stmt.d0(12, (long)value.status);
            if (value.referer == null) {
               stmt.w(13);
            } else {
               stmt.q(13, value.referer);
            }

            if (value.downloadAgent == null) {
               stmt.w(14);
            } else {
               stmt.q(14, value.downloadAgent);
            }

            // urlType is an enum, so it is converted to its constant name first. A null urlType
            // stays null and takes the w(15) branch. A constant that sourceToString does not list
            // throws IllegalArgumentException partway through binding.
            String _tmp;
            if (value.urlType == null) {
               _tmp = null;
            } else {
               _tmp = DownloadDaoImpl.sourceToString(DownloadDaoImpl.this, value.urlType);
            }

            if (_tmp == null) {
               stmt.w(15);
            } else {
               stmt.q(15, _tmp);
            }

         }
      };
      this.__insertionAdapterOfHistory = new p_2<History>(__db) {
         @Override
         public String c() {
            // OR ABORT makes a conflicting History insert raise an error instead of replacing the
            // row, so that exception leaves insertHistory before n() is reached.
            return "INSERT OR ABORT INTO `History` (`id`,`title`,`link`,`urlType`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void e(f_2 stmt, History value) {
            stmt.d0(1, (long)value.historyId);
            if (value.title == null) {
               stmt.w(2);
            } else {
               stmt.q(2, value.title);
            }

            if (value.link == null) {
               stmt.w(3);
            } else {
               stmt.q(3, value.link);
            }

            String _tmp;
            if (value.urlType == null) {
               _tmp = null;
            } else {
               _tmp = DownloadDaoImpl.sourceToString(DownloadDaoImpl.this, value.urlType);
            }

            if (_tmp == null) {
               stmt.w(4);
            } else {
               stmt.q(4, _tmp);
            }

            // date is bound last, at placeholder 5; getHistory sorts on this column.
            stmt.d0(5, value.date);
         }
      };
      this.__deletionAdapterOfDownloadedFile = new o_2<DownloadedFile>(__db) {
         @Override
         public String c() {
            // Rows are matched on id alone, so every other field of the DownloadedFile passed in
            // is ignored when deleting.
            return "DELETE FROM `DownloadedFile` WHERE `id` = ?";
         }

         @Override
         public void e(f_2 stmt, DownloadedFile value) {
            stmt.d0(1, (long)value.fileId);
         }
      };
      final AtomicBoolean __stmtBusy = new AtomicBoolean(false);
      this.__deletionAdapterOfHistory = new o_2<History>(__db) {
         @Override
         public String c() {
            return "DELETE FROM `History` WHERE `id` = ?";
         }

         @Override
         public void e(f_2 stmt, History value) {
            // historyId alone selects the row, so two History objects with the same id delete the
            // same row.
            stmt.d0(1, (long)value.historyId);
         }
      };
      this.__updateAdapterOfDownloadedFile = new o_2<DownloadedFile>(__db) {
         @Override
         public String c() {
            // id is set to the same value it is matched on, so the row keeps its key. An object
            // whose id matches no row changes nothing.
            return "UPDATE OR REPLACE `DownloadedFile` SET `id` = ?,`fileTitle` = ?,`filePath` = ?,`fileSize` = ?,`fileUrl` = ? WHERE `id` = ?";
         }

         @Override
         public void e(f_2 stmt, DownloadedFile value) {
            stmt.d0(1, (long)value.fileId);
            if (value.fileTitle == null) {
               stmt.w(2);
            } else {
               stmt.q(2, value.fileTitle);
            }

            if (value.filePath == null) {
               stmt.w(3);
            } else {
               stmt.q(3, value.filePath);
            }

            stmt.d0(4, value.fileSize);
            if (value.fileUrl == null) {
               stmt.w(5);
            } else {
               stmt.q(5, value.fileUrl);
            }

            // Placeholder 6 feeds the WHERE clause and must receive the same value as placeholder
            // 1; if the two differed, the matched row would be re-keyed.
            stmt.d0(6, (long)value.fileId);
         }
      };
      this.__updateAdapterOfDownloadProgress = new o_2<DownloadProgress>(__db) {
         @Override
         public String c() {
            // This follows the same scheme as the DownloadedFile update, with 15 SET columns plus
            // the WHERE id at placeholder 16.
            return "UPDATE OR REPLACE `DownloadProgress` SET `id` = ?,`url` = ?,`downloadId` = ?,`videoQuality` = ?,`cookies` = ?,`fileTitle` = ?,`source` = ?,`fileThumbnail` = ?,`totalSize` = ?,`downloadedSize` = ?,`progress` = ?,`status` = ?,`referer` = ?,`downloadAgent` = ?,`urlType` = ? WHERE `id` = ?";
         }

         @Override
         public void e(f_2 stmt, DownloadProgress value) {
            stmt.d0(1, value.rowId);
            if (value.url == null) {
               stmt.w(2);
            } else {
               stmt.q(2, value.url);
            }

            stmt.d0(3, (long)value.downloadId);
            if (value.videoQuality == null) {
               stmt.w(4);
            } else {
               stmt.q(4, value.videoQuality);
            }

            if (value.cookies == null) {
               stmt.w(5);
            } else {
               stmt.q(5, value.cookies);
            }

            if (value.fileTitle == null) {
               stmt.w(6);
            } else {
               stmt.q(6, value.fileTitle);
            }

            if (value.source == null) {
               stmt.w(7);
            } else {
               stmt.q(7, value.source);
            }

            if (value.fileThumbnail == null) {
               stmt.w(8);
            } else {
               stmt.q(8, value.fileThumbnail);
            }

            stmt.d0(9, value.totalSize);
            stmt.d0(10, value.downloadedSize);
            stmt.d0(11, (long)value.progress);
            stmt.d0(12, (long)value.status);
            if (value.referer == null) {
               stmt.w(13);
            } else {
               stmt.q(13, value.referer);
            }

            if (value.downloadAgent == null) {
               stmt.w(14);
            } else {
               stmt.q(14, value.downloadAgent);
            }

            String _tmp;
            if (value.urlType == null) {
               _tmp = null;
            } else {
               _tmp = DownloadDaoImpl.sourceToString(DownloadDaoImpl.this, value.urlType);
            }

            if (_tmp == null) {
               stmt.w(15);
            } else {
               stmt.q(15, _tmp);
            }

            // Placeholder 16 is the WHERE id, bound from the same rowId as placeholder 1, so the
            // updated row keeps its id.
            stmt.d0(16, value.rowId);
         }
      };
   }

   @Override
   public LiveData<List<DownloadedFile>> getDownloadedFiles() {
      // The second argument matches the number of ? in the SQL: 0 here and in getHistory, 1 in
      // getDownloadsNotInStatus. ORDER BY id DESC puts the highest id first.
      final a0_2 _statement = a0_2.a("Select * from DownloadedFile order by id DESC", 0);
      // The table array names the one table this query reads. Each invocation of call() reruns the
      // same _statement and builds a fresh list.
      return this.__db.e.b(new String[]{"DownloadedFile"}, false, new Callable<List<DownloadedFile>>() {
         @Override
         public List<DownloadedFile> call() throws Exception {
            // The cursor is closed in the finally block below, even when building a row throws.
            Cursor _cursor = c_2.b(DownloadDaoImpl.this.__db, _statement, false, null);

            List<DownloadedFile> _list;
            try {
               // Column positions are resolved by name once per run, before the loop, and then
               // reused for every row.
               int _cursorIndexOfId = b_2.a(_cursor, "id");
               int _cursorIndexOfFileTitle = b_2.a(_cursor, "fileTitle");
               int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
               int _cursorIndexOfFileSize = b_2.a(_cursor, "fileSize");
               int _cursorIndexOfFileUrl = b_2.a(_cursor, "fileUrl");
               // The list is presized to the row count, so an empty table yields an empty list
               // rather than null.
               List<DownloadedFile> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpFileId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpFileTitle;
                  if (_cursor.isNull(_cursorIndexOfFileTitle)) {
                     _tmpFileTitle = null;
                  } else {
                     _tmpFileTitle = _cursor.getString(_cursorIndexOfFileTitle);
                  }

                  String _tmpFilePath;
                  if (_cursor.isNull(_cursorIndexOfFilePath)) {
                     _tmpFilePath = null;
                  } else {
                     _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                  }

                  long _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                  String _tmpFileUrl;
                  if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                     _tmpFileUrl = null;
                  } else {
                     _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                  }

                  // Constructor arguments must follow the DownloadedFile constructor order: id,
                  // title, path, size, url.
                  DownloadedFile _item = new DownloadedFile(_tmpFileId, _tmpFileTitle, _tmpFilePath, _tmpFileSize, _tmpFileUrl);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               _cursor.close();
            }

            return _list;
         }

         // The statement is shared by every run of call(), so it is passed to w0 only when this
         // Callable itself is finalized.
         @Override
         public void finalize() {
            _statement.w0();
         }
      });
   }

   @Override
   public void deleteHistory(final History... download) {
      // The same sequence is used by every write method: b, a and i run first; n runs only if the
      // work in try finishes without throwing; j runs on every path, including failures.
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         o_2<History> _adapter = this.__deletionAdapterOfHistory;
         // One statement is acquired and reused for every entry
         f_2 _stmt = _adapter.a();
         try {
            // With an empty argument list the loop does nothing, but n and j still run. A null
            // array throws NullPointerException inside the outer try, so j still runs.
            for (History _entity : download) {
               _adapter.e(_stmt, _entity);
               // Each entity is bound through e, which sets only its historyId, and is then
               // executed by u before the next entity is bound.
               _stmt.u();
            }
         } finally {
            // d receives the shared statement back even when a bind or u throws partway through
            // the array.
            _adapter.d(_stmt);
         }
         // Reached only after every entity has been processed, so a failure on the third of five
         // entries skips n entirely.
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   @Override
   public void insertDownloadedFile(final DownloadedFile file) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__insertionAdapterOfDownloadedFile.f(file);
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   @Override
   public long insert(final DownloadProgress download) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      long _result;
      try {
         _result = this.__insertionAdapterOfDownloadProgress.g(download);
         this.__db.n();
      } finally {
         this.__db.j();
      }

      return _result;
   }

   @Override
   public void updateDownloadedFile(final DownloadedFile value) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__updateAdapterOfDownloadedFile.f(value);
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   @Override
   public void insertHistory(final History history) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__insertionAdapterOfHistory.f(history);
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   @Override
   public LiveData<List<DownloadProgress>> getDownloadsNotInStatus(int calledStatus) {
      final a0_2 _statement = a0_2.a("Select * from DownloadProgress WHERE status !=? order by id DESC", 1);
      // calledStatus is bound once, when this method is called, and stays fixed for every rerun of
      // call() on the returned LiveData.
      _statement.d0(1, (long)calledStatus);
      return this.__db.e.b(new String[]{"DownloadProgress"}, false, new Callable<List<DownloadProgress>>() {
         @Override
         public List<DownloadProgress> call() throws Exception {
            Cursor _cursor = c_2.b(DownloadDaoImpl.this.__db, _statement, false, null);

            List<DownloadProgress> _list;
            try {
               int _cursorIndexOfId = b_2.a(_cursor, "id");
               int _cursorIndexOfUrl = b_2.a(_cursor, "url");
               int _cursorIndexOfDownloadId = b_2.a(_cursor, "downloadId");
               int _cursorIndexOfVideoQuality = b_2.a(_cursor, "videoQuality");
               int _cursorIndexOfCookies = b_2.a(_cursor, "cookies");
               int _cursorIndexOfFileTitle = b_2.a(_cursor, "fileTitle");
               int _cursorIndexOfSource = b_2.a(_cursor, "source");
               int _cursorIndexOfFileThumbnail = b_2.a(_cursor, "fileThumbnail");
               int _cursorIndexOfTotalSize = b_2.a(_cursor, "totalSize");
               int _cursorIndexOfDownloadedSize = b_2.a(_cursor, "downloadedSize");
               int _cursorIndexOfProgress = b_2.a(_cursor, "progress");
               int _cursorIndexOfStatus = b_2.a(_cursor, "status");
               int _cursorIndexOfReferer = b_2.a(_cursor, "referer");
               int _cursorIndexOfDownloadAgent = b_2.a(_cursor, "downloadAgent");
               int _cursorIndexOfUrlType = b_2.a(_cursor, "urlType");
               List<DownloadProgress> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // id is read as a long here to match rowId, while downloadId, progress and
                  // status are read as ints.
                  long _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     _tmpUrl = null;
                  } else {
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  }

                  int _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
                  String _tmpVideoQuality;
                  if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
                     _tmpVideoQuality = null;
                  } else {
                     _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
                  }

                  String _tmpCookies;
                  if (_cursor.isNull(_cursorIndexOfCookies)) {
                     _tmpCookies = null;
                  } else {
                     _tmpCookies = _cursor.getString(_cursorIndexOfCookies);
                  }

                  String _tmpFileTitle;
                  if (_cursor.isNull(_cursorIndexOfFileTitle)) {
                     _tmpFileTitle = null;
                  } else {
                     _tmpFileTitle = _cursor.getString(_cursorIndexOfFileTitle);
                  }

                  String _tmpSource;
                  if (_cursor.isNull(_cursorIndexOfSource)) {
                     _tmpSource = null;
                  } else {
                     _tmpSource = _cursor.getString(_cursorIndexOfSource);
                  }

                  String _tmpFileThumbnail;
                  if (_cursor.isNull(_cursorIndexOfFileThumbnail)) {
                     _tmpFileThumbnail = null;
                  } else {
                     _tmpFileThumbnail = _cursor.getString(_cursorIndexOfFileThumbnail);
                  }

                  long _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                  long _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
                  int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                  int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                  String _tmpReferer;
                  if (_cursor.isNull(_cursorIndexOfReferer)) {
                     _tmpReferer = null;
                  } else {
                     _tmpReferer = _cursor.getString(_cursorIndexOfReferer);
                  }

                  String _tmpDownloadAgent;
                  if (_cursor.isNull(_cursorIndexOfDownloadAgent)) {
                     _tmpDownloadAgent = null;
                  } else {
                     _tmpDownloadAgent = _cursor.getString(_cursorIndexOfDownloadAgent);
                  }

                  // urlType has no isNull check and goes straight to stringToSource. Text matching
                  // no listed constant throws, so the whole list is abandoned while the finally
                  // block still closes the cursor.
                  SourceType _tmpUrlType = DownloadDaoImpl.stringToSource(DownloadDaoImpl.this, _cursor.getString(_cursorIndexOfUrlType));
                  // The fifteen arguments must follow the DownloadProgress constructor order,
                  // which matches the column order of the insert SQL.
                  DownloadProgress _item = new DownloadProgress(_tmpRowId, _tmpUrl, _tmpDownloadId, _tmpVideoQuality, _tmpCookies, _tmpFileTitle, _tmpSource, _tmpFileThumbnail, _tmpTotalSize, _tmpDownloadedSize, _tmpProgress, _tmpStatus, _tmpReferer, _tmpDownloadAgent, _tmpUrlType);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               _cursor.close();
            }

            return _list;
         }

         @Override
         public void finalize() {
            _statement.w0();
         }
      });
   }

   @Override
   public void deleteDownloadedFile(final DownloadedFile file) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__deletionAdapterOfDownloadedFile.f(file);
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   @Override
   public LiveData<List<History>> getHistory() {
      // Newest date first; the SQL sets no order among rows that share the same date.
      final a0_2 _statement = a0_2.a("Select * from history order by date DESC", 0);
      return this.__db.e.b(new String[]{"history"}, false, new Callable<List<History>>() {
         @Override
         public List<History> call() throws Exception {
            Cursor _cursor = c_2.b(DownloadDaoImpl.this.__db, _statement, false, null);

            List<History> _list;
            try {
               int _cursorIndexOfHistoryId = b_2.a(_cursor, "id");
               int _cursorIndexOfTitle = b_2.a(_cursor, "title");
               int _cursorIndexOfLink = b_2.a(_cursor, "link");
               int _cursorIndexOfUrlType = b_2.a(_cursor, "urlType");
               int _cursorIndexOfDate = b_2.a(_cursor, "date");
               List<History> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // History ids are read as ints, matching the int historyId that the insert
                  // adapter widens to long.
                  int _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpLink;
                  if (_cursor.isNull(_cursorIndexOfLink)) {
                     _tmpLink = null;
                  } else {
                     _tmpLink = _cursor.getString(_cursorIndexOfLink);
                  }

                  // As in getDownloadsNotInStatus, an unrecognised urlType string makes
                  // stringToSource throw for the whole query.
                  SourceType _tmpUrlType = DownloadDaoImpl.stringToSource(DownloadDaoImpl.this, _cursor.getString(_cursorIndexOfUrlType));
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  History _item = new History(_tmpHistoryId, _tmpTitle, _tmpLink, _tmpUrlType, _tmpDate);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               _cursor.close();
            }

            return _list;
         }

         @Override
         public void finalize() {
            _statement.w0();
         }
      });
   }

   @Override
   public void updateDownloadProgress(final DownloadProgress progress) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__updateAdapterOfDownloadProgress.f(progress);
         this.__db.n();
      } finally {
         this.__db.j();
      }
   }

   /**
    * Writes each listed SourceType as its exact constant name and returns null for a null value.
    * Because the stored text is the name and not the ordinal, reordering the constants keeps old
    * rows readable, but renaming one does not.
    */
   public static String sourceToString(DownloadDaoImpl dao, SourceType _value) {
      // The dao check runs before the null test, so a null dao throws NullPointerException even
      // when _value is null.
      Objects.requireNonNull(dao);
      if (_value == null) {
         return null;
      } else {
         switch(_value) {
         case NO_URL:
            return "NO_URL";
         case DAILYMOTION:
            return "DAILYMOTION";
         case VIMEO:
            return "VIMEO";
         case TOKTOK:
            return "TOKTOK";
         case TWITTER:
            return "TWITTER";
         case WHATSAPP:
            return "WHATSAPP";
         case INSTAGRAM:
            return "INSTAGRAM";
         case FACEBOOK_WATCH:
            return "FACEBOOK_WATCH";
         case FACEBOOK:
            return "FACEBOOK";
         case LIKEE:
            return "LIKEE";
         default:
            // Any constant outside the ten listed cases lands here, so writing a row with such a
            // value fails during binding.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
      }
   }

   /**
    * Inverse of sourceToString: the same ten names map back to the same ten constants, so every
    * value written can be read back.
    */
   public static SourceType stringToSource(DownloadDaoImpl dao, String _value) {
      Objects.requireNonNull(dao);
      if (_value == null) {
         return null;
      } else {
         // String switch matching is exact and case-sensitive, so "VIMEO" maps to VIMEO while
         // "vimeo" or " VIMEO" falls to the default branch.
         switch(_value) {
         case "NO_URL":
            return SourceType.NO_URL;
         case "TOKTOK":
            return SourceType.TOKTOK;
         case "DAILYMOTION":
            return SourceType.DAILYMOTION;
         case "WHATSAPP":
            return SourceType.WHATSAPP;
         case "INSTAGRAM":
            return SourceType.INSTAGRAM;
         case "TWITTER":
            return SourceType.TWITTER;
         case "LIKEE":
            return SourceType.LIKEE;
         case "VIMEO":
            return SourceType.VIMEO;
         case "FACEBOOK":
            return SourceType.FACEBOOK;
         case "FACEBOOK_WATCH":
            return SourceType.FACEBOOK_WATCH;
         default:
            // Thrown for any stored text outside the ten names, which aborts the whole query in
            // which the bad row appears.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
         }
      }
   }
}
