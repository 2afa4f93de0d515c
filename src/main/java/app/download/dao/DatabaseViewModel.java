package app.download.dao;

import android.app.Application;

/**
 * The name DownloadedFragment asks ViewModelProvider for: the same view model as
 * DownloadViewModel, over the same database.
 */
public final class DatabaseViewModel extends DownloadViewModel {

    public DatabaseViewModel(Application application) {
        super(application);
    }
}
