package app.download.dao;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brametor.videodownloader.database.AppDatabase;

import app.media.BaseDatabase;
import app.media.DatabaseFactory;

import java.util.List;

import app.media.DispatchRunnable;

import app.model.DownloadProgress;
import app.model.History;

public final class DownloadViewModel extends AndroidViewModel {

    public final DownloadDao dao;

    // The media URL the Facebook page script last reported.
    public final MutableLiveData<String> media = new MutableLiveData<>();

    public DownloadViewModel(Application application) {
        super(application);

        new MutableLiveData<>(Boolean.FALSE);

        // The database instance is shared across view models. Only the first construction builds
        // it.
        if (AppDatabase.instance == null) {
            BaseDatabase.Builder builder = DatabaseFactory.databaseBuilder(application.getApplicationContext(),
                    AppDatabase.class, "app_database");
            builder.allowMainThreadQueries = true;
            AppDatabase.instance = (AppDatabase) builder.build();
        }

        DownloadDao appDatabaseDao = AppDatabase.instance.getAppDatabaseDao();
        dao = appDatabaseDao;
    }

    public final void insert(History downloadHistory) {
        // Each call starts its own thread, so two inserts may reach the database in either order.
        new Thread(new DispatchRunnable(this, downloadHistory)).start();
    }

    public final LiveData<List<History>> getDownloads() {
        return dao.getHistory();
    }

    public final void update(DownloadProgress downloadProgress) {
        // Unlike insert, progress updates run one after another on the database's serial
        // executor, so a late progress write cannot overwrite the status written after it.
        AppDatabase.instance.getTransactionExecutor().execute(new MediaTaskRunnable(this, downloadProgress));
    }

    // Called on the main thread.
    public final void setMedia(String url) {
        media.setValue(url);
    }
}
