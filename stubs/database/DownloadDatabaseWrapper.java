// Stand-in for Fetch2's FetchDatabaseManagerWrapper (not served), also under its short name jc.f_2:
// hands on to the manager, one caller at a time.
package database;

import fetchimpl.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabaseWrapper implements jc.f_2 {
    private final DownloadDatabaseManager manager;

    public DownloadDatabaseWrapper(DownloadDatabaseManager manager) {
        this.manager = manager;
    }

    public synchronized DownloadInfo get(int id) {
        return manager.get(id);
    }

    public synchronized void insert(DownloadInfo download) {
        manager.insert(download);
    }

    public synchronized List<DownloadInfo> getAll() {
        return manager.getAll();
    }

    // The downloads of a group; this engine puts every download in group 0.
    @Override
    public synchronized List<DownloadInfo> x(int groupId) {
        return groupId == 0 ? manager.getAll() : new ArrayList<>();
    }
}
