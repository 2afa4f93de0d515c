package com.brametor.videodownloader.database;

import app.download.dao.DownloadDao;

import app.media.y_2;

public abstract class AppDatabase extends y_2 {
    /**
     * AppDatabase_Impl creates this DAO on first use and then reuses it.
     */
    public abstract DownloadDao getDownloadDao();

    // The name DownloadViewModel asks for; the same DAO.
    public DownloadDao getAppDatabaseDao() {
        return getDownloadDao();
    }

    public static AppDatabase instance;
}
