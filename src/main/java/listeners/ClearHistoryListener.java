package listeners;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.brametor.videodownloader.ui.SettingsActivity;

import java.util.List;

import app.download.dao.DownloadViewModel;
import app.model.History;

/**
 * "Yes" of the clear-history question in the settings: deletes every visited link, once the
 * current list has been read.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final SettingsActivity settings;

    public ClearHistoryListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadViewModel viewModel = settings.viewModel;
        LiveData<List<History>> history = viewModel.getDownloads();
        history.observe(settings, new Observer<List<History>>() {
            @Override
            public void onChanged(List<History> entries) {
                // Only the list as it is now is deleted, so the observer goes at once
                history.removeObserver(this);
                History[] all = entries.toArray(new History[0]);
                new Thread(() -> viewModel.dao.deleteHistory(all)).start();
            }
        });
    }
}
