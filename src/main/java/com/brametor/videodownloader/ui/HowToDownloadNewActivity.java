/*
 * Runs a five-page intro in a ViewPager with a dot indicator, a next button and a skip label. Each
 * PageInfo pairs a caption with an image, and the list order gives the page index. At first the
 * next button uses DownloadClickListener and skip uses PurchaseClickListener. Once a page is
 * selected the next button's listener is replaced: on the last page (index 4) it says get_started
 * and uses ActionClickListener, on any other page it uses a PagerNextListener for that position.
 */
package com.brametor.videodownloader.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brametor.videodownloader.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.download.ui.ActionClickListener;
import app.download.ui.IntroPagerAdapter;
import app.download.ui.PageInfo;

import app.main.listeners.DownloadClickListener;
import app.main.listeners.PurchaseClickListener;

import app.ui.actions.PagerNextListener;

import java.util.ArrayList;
import java.util.List;

public class HowToDownloadNewActivity extends AppCompatActivity {
    /**
     * Starts at 0; this class never assigns it again.
     */
    public int pagePosition = 0;
    public Button nextButton;
    public TextView skipButton;
    public SpringDotsIndicator dotsIndicator;
    public ViewPager screenPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_to_download_new);
        nextButton = findViewById(R.id.btn_next);
        dotsIndicator = findViewById(R.id.dots_indicator);
        Animation buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        skipButton = findViewById(R.id.tv_skip);
        // Shared by the adapter and the click listeners, so the order here fixes page indexes and
        // the last page is index 4.
        final List<PageInfo> pages = new ArrayList<>();
        pages.add(new PageInfo("Go to Website", R.drawable.how_to_download_1));
        pages.add(new PageInfo("Play the Desired video", R.drawable.how_to_download_2));
        pages.add(new PageInfo("Tap the download button", R.drawable.how_to_download_3));
        pages.add(new PageInfo("YouTube not Supported", R.drawable.how_to_download_4));
        pages.add(new PageInfo("That's all \n Enjoy the app, stay safe & sound", R.drawable.how_to_download_5));
        screenPager = findViewById(R.id.screen_viewpager);
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(this, pages);
        screenPager.setAdapter(introPagerAdapter);
        dotsIndicator.setViewPager(screenPager);

        if ( pagePosition == 4 ){
            skipButton.setVisibility(View.GONE);
        }

        // An anonymous PageListener subclass, so inside it "this" is the listener, which the click
        // listeners use to reach the activity through this$0.
        screenPager.addOnPageChangeListener(new PageListener(this) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last of the five pages; adding or removing a page changes which
                // index is last.
                if (position == 4 ){

                    skipButton.setVisibility(View.INVISIBLE);
                    nextButton.setText(R.string.get_started);
                    // Passes the page listener, not the activity, to the click listener.
                    nextButton.setOnClickListener(new ActionClickListener(this));

                }else {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setText(R.string.next);
                    // Gives the listener the page list and the position just selected.
                    nextButton.setOnClickListener(new PagerNextListener(this, pages, position));
                }

            }

        });

        // Stays in effect only until the first page selection replaces it.
        nextButton.setOnClickListener(new DownloadClickListener(this, pages));

        // Set once; later page selections change only the skip label's visibility.
        skipButton.setOnClickListener(new PurchaseClickListener(this, pages));

    }

    /**
     * The pager's page-change listener; the next-button listeners it sets reach the activity
     * through this$0.
     */
    public abstract static class PageListener extends ActivityHolder<HowToDownloadNewActivity>
            implements ViewPager.OnPageChangeListener {
        /**
         * Passes the activity up so the inherited this$0 holds it.
         */
        public PageListener(HowToDownloadNewActivity activity) {
            super(activity);
        }
    }

    /**
     * Holds this$0 for PageListener. The field's type is a parameter, so it does not clash with
     * the field of the same name javac gives the anonymous listener in onCreate for its activity.
     */
    public abstract static class ActivityHolder<A> {
        public final A this$0;

        /**
         * Package-private, so only classes in this package can subclass it.
         */
        ActivityHolder(A activity) {
            this.this$0 = activity;
        }
    }
}
