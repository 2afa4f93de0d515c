package app.download.dao;

import androidx.lifecycle.LiveData;

import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.model.History;

import java.util.List;

/**
 * Reads and writes of the app database: the progress rows of downloads, the finished files and
 * the history of visited links. DownloadDaoImpl holds the SQL. The writes must not run on the
 * main thread unless the database allows it; the LiveData queries run their SQL off it and update
 * again whenever their table changes.
 */
public interface DownloadDao {

    // Finished files, highest id first.
    LiveData<List<DownloadedFile>> getDownloadedFiles();

    // fileId 0 inserts a new row; any other id replaces the row with that id.
    void insertDownloadedFile(DownloadedFile file);

    // Matches by fileId, as after a rename.
    void updateDownloadedFile(DownloadedFile file);

    // Deletes the DownloadedFile row with the file's id.
    void deleteDownloadedFile(DownloadedFile file);

    // rowId 0 inserts a new row; returns the id of the row.
    long insert(DownloadProgress download);

    // Matches by rowId and overwrites every column.
    void updateDownloadProgress(DownloadProgress progress);

    // Rows whose status is not the given one, highest id first.
    LiveData<List<DownloadProgress>> getDownloadsNotInStatus(int status);

    void insertHistory(History history);

    // Each entry is deleted by its historyId.
    void deleteHistory(History... histories);

    // Visited links, newest date first.
    LiveData<List<History>> getHistory();
}
