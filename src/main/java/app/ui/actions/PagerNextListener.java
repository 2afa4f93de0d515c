/*
 * Moves HowToDownloadNewActivity's screenPager forward one page on each click. When this
 * listener's page is the last one in items, it also hides the next and skip buttons.
 */
package app.ui.actions;

import android.view.View;

import com.brametor.videodownloader.ui.HowToDownloadNewActivity;

import java.util.List;

public final class PagerNextListener implements View.OnClickListener {
    public final HowToDownloadNewActivity.PageListener pageListener;
    public final List items;
    /**
     * Index of the page this listener was built for. The hiding check uses this index, not the
     * pager's current item.
     */
    public final int position;

    @Override
    public final void onClick(View it) {

        int currentItem = pageListener.this$0.screenPager.getCurrentItem();
        // With 3 items, a current item of 1 becomes 2.
        if (currentItem < items.size()) {
            currentItem++;
            pageListener.this$0.screenPager.setCurrentItem(currentItem);
        }

        // On the last page the navigation buttons are hidden.
        if (position == items.size() - 1) {
            HowToDownloadNewActivity activity = pageListener.this$0;
            // 4 is View.INVISIBLE, so the buttons disappear but keep their layout space.
            activity.nextButton.setVisibility(4);
            activity.skipButton.setVisibility(4);
        }

    }

    public PagerNextListener(HowToDownloadNewActivity.PageListener pageListener, List items,
        int position) {
        this.pageListener = pageListener;
        this.items = items;
        this.position = position;
    }
}
