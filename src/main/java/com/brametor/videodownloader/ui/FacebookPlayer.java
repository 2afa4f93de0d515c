/*
 * Plays a Facebook video in a WebView and lets the user queue it for download through
 * DownloadService. onCreate reads the launch intent: with a "source_url" extra it loads that
 * address and fills a DownloadProgress as a FACEBOOK item, otherwise it loads the embed URL of the
 * "SOURCE_TRENDING" StringTriple. The download button gets that DownloadProgress through a
 * ConfirmClickListener. beginDownload stores the request in pendingDownload, then either asks for
 * the storage permission through permissionLauncher or starts the service, depending on the
 * permission and the wifi-only setting. Views are looked up through findViewCached, which keeps
 * each found view in viewCache.
 */
package com.brametor.videodownloader.ui;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;

import app.download.ui.ConfirmClickListener;
import app.download.ui.DialogClickListener;

import app.ui.actions.DialogDismissListener;
import app.ui.actions.FacebookPlayerRunnable;
import app.media.TypedCallbackAdapter;

import app.model.DownloadProgress;
import app.model.StringTriple;

import app.helpers.ActivityHelper;
import app.utils.AppUtils;
import source.SourceType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class FacebookPlayer extends AppCompatActivity {
    /**
     * Map from view id to View, filled lazily by findViewCached; only lookups that found a view
     * are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Holds the last request passed to beginDownload, including one whose start is waiting on the
     * permission result.
     */
    public DownloadProgress pendingDownload;

    /**
     * dismissProgressDialog reads this without a null check, so it must be assigned before that
     * method or hideProgress runs.
     */
    public AlertDialog progressDialog;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * AndroidX requires; the grant result goes to a TypedCallbackAdapter built with this activity.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new TypedCallbackAdapter(this)
            );

    // Starts the download, asking for the storage permission first when it is missing
    public final void beginDownload(DownloadProgress downloadProgress) {
        // Stored before any check, so pendingDownload is set even on the early return that asks
        // for permission.
        this.pendingDownload = downloadProgress;
        // Without the permission, the request is launched and the method returns, leaving the
        // download button visible.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(WRITE_EXTERNAL_STORAGE);
            return;
        }

        // With the wifi-only setting on, a true isNetworkAvailable result shows a warning dialog
        // whose continue button is given the download, and a false result starts the service at
        // once; with the setting off the service always starts at once.
        if (AppUtils.isDownloadOnlyWifi(this)) {
            if (ActivityHelper.isNetworkAvailable(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.warning);
                builder.setMessage(R.string.warning_msg);
                builder.setPositiveButton(R.string.continune, new DialogClickListener(this, downloadProgress)).setNegativeButton(R.string.cancel, DialogDismissListener.INSTANCE).show();
            } else {
                // The service receives the whole DownloadProgress under the
                // "start_download_command" extra, the same key the other branch uses.
                Intent serviceIntent = new Intent(this, DownloadService.class).putExtra("start_download_command", downloadProgress);
                startService(serviceIntent);
                Toast.makeText(this, R.string.Download_started, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent serviceIntent = new Intent(this, DownloadService.class).putExtra("start_download_command", downloadProgress);
            startService(serviceIntent);

            Toast.makeText(this, R.string.Download_started, Toast.LENGTH_SHORT).show();
        }
        // Reached on every path past the permission check, so the button is hidden even when only
        // the warning dialog was shown.
        findViewCached(R.id.btnDownload).setVisibility(View.GONE);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_player);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        String urlValue = null;
        String sourceUrlValue = null;
        String trendingSource = null;
        // Filled only when "source_url" is present; on the trending path it reaches the button
        // listener with no fields set.
        DownloadProgress downloadProgress = new DownloadProgress();


        ((WebView) findViewCached(R.id.facebookPlayer)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewCached(R.id.facebookPlayer)).setWebViewClient(new WebViewClient());
        ((WebView) findViewCached(R.id.facebookPlayer)).getSettings().setAllowFileAccess(false);

        Intent intent = getIntent();
        // Whether this extra is null picks which of the two load paths runs.
        sourceUrlValue = getIntent().getStringExtra("source_url");

        urlValue = intent.getStringExtra("url");

        // When "source_url" is absent this extra must be present, or requireNonNull throws a
        // NullPointerException and onCreate fails.
        StringTriple sourceTrending = (StringTriple) getIntent().getSerializableExtra("SOURCE_TRENDING");
        if (sourceUrlValue == null) {
            Objects.requireNonNull(sourceTrending);
            // A null embed URL leaves the WebView with nothing loaded.
            trendingSource = sourceTrending.embedUrl;
            if (trendingSource != null) {
                ((WebView) findViewCached(R.id.facebookPlayer)).loadUrl(trendingSource);
            }
        } else {
            ((WebView) findViewCached(R.id.facebookPlayer)).loadUrl(sourceUrlValue);
            downloadProgress.setUrl(sourceUrlValue);
            // A "source_url" launch must also carry "url", which becomes the download's source.
            Objects.requireNonNull(urlValue);
            downloadProgress.setSource(urlValue);
            downloadProgress.urlType = SourceType.FACEBOOK;
            // The name uses the current time in milliseconds, giving "FaceBook_" plus that number
            // plus ".mp4".
            downloadProgress.setFileTitle("FaceBook_" + System.currentTimeMillis()+ ".mp4");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The listener gets the source URL and the trending triple as they are, so one of them may
        // be null depending on the load path.
        findViewCached(R.id.btnDownload).setOnClickListener(new ConfirmClickListener(sourceUrlValue, this, sourceTrending, downloadProgress));

        // Runs FacebookPlayerRunnable with argument 0 on the main thread 500 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new FacebookPlayerRunnable(this, 0), 500);

    }

    /**
     * Returns the cached view when there is one, else asks the AppCompat delegate; a miss returns
     * null and is not cached, so a later call tries again.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view != null || (view = getDelegate().findViewById(id)) == null) {
            return view;
        }
        map.put(Integer.valueOf(id), view);
        return view;
    }



    /**
     * The WebView is destroyed before super.onDestroy runs.
     */
    public void onDestroy() {
        ((WebView) findViewCached(R.id.facebookPlayer)).destroy();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void hideProgress() {
        dismissProgressDialog();
    }

}
