/*
 * Builds the settings screen. onCreate shows the app's external downloads directory and sets the
 * wifi-only switch from AppUtils.isDownloadOnlyWifi. It wires six rows to SettingsClickListener
 * instances numbered 0 to 5 (share, more apps, clear history, wifi-only, language, download path),
 * each built with this activity; the activity-scoped DownloadViewModel is created first and kept
 * in viewModel.
 */
package com.brametor.videodownloader.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.brametor.videodownloader.R;

import app.download.dao.DownloadViewModel;

import app.ui.actions.SettingsClickListener;

import app.utils.AppUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * Id-to-View cache filled by findViewCached; a lookup that finds nothing is not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DownloadViewModel viewModel;


    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so any registered back callbacks run
            // instead of a plain finish.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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
        setContentView(R.layout.activity_settings);

        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        this.viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        findViewCached(R.id.tvPathDownload).setSelected(true);
        TextView tvPathDownload = (TextView) findViewCached(R.id.tvPathDownload);
        // getExternalFilesDir can return null when shared storage is unavailable; downloadPath
        // then stays null and the TextView shows empty text.
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String downloadPath = null;
        if (externalFilesDir != null) {
            downloadPath = externalFilesDir.getAbsolutePath();
        }
        tvPathDownload.setText(downloadPath);
        // The number given with each listener tells SettingsClickListener which action to run, so
        // the 0 to 5 mapping to buttons must stay in step with it.
        findViewCached(R.id.btnShareApp).setOnClickListener(new SettingsClickListener(this, 0));
        findViewCached(R.id.btnMoreAppsS).setOnClickListener(new SettingsClickListener(this, 1));
        findViewCached(R.id.btnClearHistory).setOnClickListener(new SettingsClickListener(this, 2));
        ((SwitchCompat) findViewCached(R.id.btnSwitch)).setChecked(AppUtils.isDownloadOnlyWifi(this));
        // The click is handled on the wifi-only row, not on the switch itself.
        findViewCached(R.id.btnDownloadOnlyWifi).setOnClickListener(new SettingsClickListener(this, 3));
        findViewCached(R.id.btnLanguage).setOnClickListener(new SettingsClickListener(this, 4));
        findViewCached(R.id.btnDownloadPath).setOnClickListener(new SettingsClickListener(this, 5));
    }
}
