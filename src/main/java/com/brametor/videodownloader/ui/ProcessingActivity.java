/*
 * Shows processing tabs for a source URL. onCreate requires the "key_url_type" and "source_url"
 * extras, turns the type string into a SourceType, reads the optional "key_wait" flag, builds a
 * SourceTabsAdapter from them for the ViewPager and links the TabLayout to that pager.
 */
package com.brametor.videodownloader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.R;
import com.google.android.material.tabs.TabLayout;

import app.download.ui.SourceTabsAdapter;

import source.SourceType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ProcessingActivity extends AppCompatActivity {

    /**
     * Id-to-View cache used by findViewCached; views that are not found are never cached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing);
        // Must hold the exact name of a SourceType constant: null fails the check below and any
        // other string makes valueOf throw IllegalArgumentException.
        String urlType = getIntent().getStringExtra("key_url_type");
        Objects.requireNonNull(urlType);
        String sourceUrl = getIntent().getStringExtra("source_url");
        Objects.requireNonNull(sourceUrl);
        // False when the extra is missing.
        boolean showUrlTab = getIntent().getBooleanExtra("key_wait", false);
        ((ViewPager) findViewCached(R.id.processingViewPager)).setAdapter(new SourceTabsAdapter(getSupportFragmentManager(),
                SourceType.valueOf(urlType), sourceUrl, showUrlTab));
        ((TabLayout) findViewCached(R.id.tabLayout)).setupWithViewPager((ViewPager)
                findViewCached(R.id.processingViewPager));
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // A cache hit returns at once; a miss asks the delegate and caches only a view that was
        // found.
        if (view != null || (view = getDelegate().findViewById(id)) == null) {
            return view;
        }
        map.put(Integer.valueOf(id), view);
        return view;
    }
}
