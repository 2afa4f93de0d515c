/*
 * One listener class serves three kinds of target, chosen by the constructor that ran. Each
 * constructor stores its target as an Object with an index and a kind code, and onClick switches
 * on kind and casts target back to the matching type. Adapters create a new listener on every
 * bind, so the stored index is the position from that bind.
 */
package app.download.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brametor.videodownloader.R;
import com.google.android.exoplayer2.ui.d_2;

public final class DelegatingClickListener implements View.OnClickListener {

    public final Object target;
    public final int index;
    /**
     * Only the constructors set this: 0 for a how-to holder, 1 for a quality holder and 2 for e_2.
     * It must match target's real type, or the cast in onClick throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                HowToDownloadAdapter.HowToDownloadViewHolder holder = (HowToDownloadAdapter.HowToDownloadViewHolder) this.target;
                int position = this.index;
                var activity = holder.activity;

                // Position 4 is the last of the five how-to pages, so its button finishes the
                // activity. Any other page moves the pager forward by one, for example from 2 to
                // 3.
                if (position == 4) {
                    activity.finish();
                } else {
                    int currentItem = ((ViewPager2) activity.findViewCached(R.id.viewPager)).getCurrentItem();
                    ((ViewPager2) activity.findViewCached(R.id.viewPager)).setCurrentItem(currentItem + 1);
                }

                return;
            }
            case 1: {
                DownloadQualityAdapter.QualityViewHolder qualityHolder = (DownloadQualityAdapter.QualityViewHolder) this.target;
                int position = this.index;
                DownloadQualityAdapter adapter = qualityHolder.adapter;
                // Storing the tapped position and redrawing every row lets onBindViewHolder move
                // the selected icon to this row.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();

                return;
            }
            default: {
                d_2.e_2 speedAdapter = (d_2.e_2) this.target;
                int speedIndex = this.index;

                // Tapping the entry equal to c applies nothing. Otherwise b[index] is scaled down
                // by 100 before being passed to d_2.b; for example, 150 becomes 1.5F.
                if (speedIndex != speedAdapter.c) {
                    float count = (float) speedAdapter.b[speedIndex] / 100.0F;
                    d_2.b(speedAdapter.this$0, count);
                }

                d_2 controlView = speedAdapter.this$0;
                // This runs in both cases, so F0 is dismissed even when nothing was applied.
                controlView.F0.dismiss();

                return;
            }
        }
    }

    public DelegatingClickListener(d_2.e_2 target, int index) {
        this.kind = 2; // e_2
        this.target = target;
        this.index = index;
    }

    public DelegatingClickListener(HowToDownloadAdapter.HowToDownloadViewHolder target, int index) {
        this.kind = 0; // HowToDownloadViewHolder
        this.target = target;
        this.index = index;
    }

    public DelegatingClickListener(DownloadQualityAdapter.QualityViewHolder target, int index) {
        this.kind = 1;// QualityViewHolder
        this.target = target;
        this.index = index;
    }
}
