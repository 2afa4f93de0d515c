/*
 * Shows the how-to-download guide by giving the ViewPager2 a HowToDownloadAdapter built with this
 * activity.
 */
package com.brametor.videodownloader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.brametor.videodownloader.R;

import app.download.ui.HowToDownloadAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HowToDownloadActivity extends AppCompatActivity {
    /**
     * Id-to-View cache filled by findViewCached; misses are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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
     * The layout must be set before findViewCached, since lookups before that find nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_download);
        ((ViewPager2) findViewCached(R.id.viewPager)).setAdapter(new HowToDownloadAdapter(this));
    }
}
