// Stand-in for Fetch2's FetchDatabaseManagerImpl (not served): the engine's downloads, kept in memory
// (the app keeps its own rows of them in its database).
package database;

import android.content.Context;

import core.FileStorageResolver;
import core.LogWriter;

import fetchimpl.DownloadInfo;
import fetchimpl.LiveConfig;

import migration.SchemaMigration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadDatabaseManager {
    public final String namespace;
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();

    public DownloadDatabaseManager(Context context, String namespace, LogWriter logger, SchemaMigration[] migrations,
            LiveConfig liveConfig, boolean fileExistChecksEnabled, FileStorageResolver storageResolver) {
        this.namespace = namespace;
    }

    public DownloadInfo get(int id) {
        return downloads.get(id);
    }

    public void insert(DownloadInfo download) {
        downloads.put(download.id, download);
    }

    public List<DownloadInfo> getAll() {
        return new ArrayList<>(downloads.values());
    }
}
