/*
 * Lists past downloads. onCreate gets the activity-scoped DownloadViewModel, attaches a
 * HistoryAdapter to the RecyclerView and observes getDownloads with a HistoryObserver in mode 0.
 * Choosing the delete item from the menu registers another HistoryObserver on the same data, this
 * time in mode 1, and each further tap registers one more.
 */
package com.brametor.videodownloader.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;

import app.download.ui.HistoryAdapter;

import app.download.dao.DownloadViewModel;

import app.ui.actions.HistoryObserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HistoryActivity extends AppCompatActivity {
    /**
     * View-id cache filled by findViewCached; views that are not found are never stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public HistoryAdapter adapter;
    public DownloadViewModel viewModel;

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.deleteHistory);
        // The delete icon is set here in code after the menu is inflated.
        menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_delete_24dp));
        return super.onCreateOptionsMenu(menu);
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view != null || (view = getDelegate().findViewById(id)) == null) {
            return view;
        }
        map.put(Integer.valueOf(id), view);
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setSupportActionBar((Toolbar) findViewCached(R.id.historyToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        this.viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        this.adapter = new HistoryAdapter();
        ((RecyclerView) findViewCached(R.id.rvHistory))
                .setAdapter(this.adapter);
        // The adapter must be attached before observing, because the observer is built from this
        // activity and runs on later updates.
        this.viewModel.getDownloads()
                .observe(this, new HistoryObserver(this, 0));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.deleteHistory) {
            // Observes again instead of calling a delete method, with mode 1 telling this observer
            // what to do.
            this.viewModel.getDownloads()
                    .observe(this, new HistoryObserver(this, 1));
        }
        return super.onOptionsItemSelected(item);
    }
}
