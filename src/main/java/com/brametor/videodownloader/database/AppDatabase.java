package com.brametor.videodownloader.database;

import app.download.dao.DownloadDao;

import app.media.y_2;

public abstract class AppDatabase extends y_2 {
    /**
     * AppDatabase_Impl creates this DAO on first use and then reuses it.
     */
    public abstract DownloadDao getDownloadDao();

    public static AppDatabase instance;
}
