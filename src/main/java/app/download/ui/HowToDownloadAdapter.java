/*
 * Supplies the five fixed pages of the how-to guide, each with a page number, a title, a picture
 * and a next button. The host activity is passed into every holder. This lets the button's
 * DelegatingClickListener move the activity's ViewPager2 forward or, on the last page, finish the
 * activity. Holders are reused across pages, so a bind resets each view that another page may have
 * changed: the button text and the indicator.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.HowToDownloadActivity;

public final class HowToDownloadAdapter extends RecyclerView.Adapter<HowToDownloadAdapter.HowToDownloadViewHolder> {

    /**
     * Each holder gets this activity in onCreateViewHolder; the adapter itself calls nothing on
     * it.
     */
    public final HowToDownloadActivity activity;

    public HowToDownloadAdapter(HowToDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Fixed at five pages. Positions 0 to 4 match the cases in onBindViewHolder, and
        // DelegatingClickListener treats 4 as the last page.
        return 5;
    }

    @Override
    public void onBindViewHolder(HowToDownloadViewHolder holder, int position) {

        // Shows the position counted from 1, so position 0 shows 1.
        holder.getPageNumber().setText(String.format("%s", new Object[]{position + 1}));
        // The listener keeps this position, finishes the activity when it is 4, and otherwise
        // advances the pager.
        holder.getNextButton().setOnClickListener(new DelegatingClickListener(holder, position));

        switch (position) {
            case 0:
                holder.getTitle().setText(R.string.Go_to);
                holder.getImage().setImageResource(R.drawable.how_to_download_1);
                break;
            case 1:
                holder.getTitle().setText(R.string.Play_the_desired);
                holder.getImage().setImageResource(R.drawable.how_to_download_2);
                break;
            case 2:
                holder.getTitle().setText(R.string.Tap_the_download);
                holder.getImage().setImageResource(R.drawable.how_to_download_3);
                break;
            case 3:
                holder.getTitle().setText(R.string.YouTube_not_supported);
                holder.getImage().setImageResource(R.drawable.how_to_download_4);
                break;
            // Only the last page relabels the button as done and sets an indicator image. It
            // returns here so that the reset below cannot undo this.
            case 4:
                holder.getTitle().setText(R.string.That_all);
                holder.getImage().setImageResource(R.drawable.how_to_download_5);
                holder.getNextButton().setText(R.string.Done);
                holder.getIndicator().setImageResource(R.drawable.ic_page_indicator_5);
                return;
            default:
                return;
        }

        // Reached only for positions 0 to 3, because case 4 and the default case both return. A
        // holder that showed the last page loses its indicator.
        holder.getNextButton().setText(R.string.next);
        holder.getIndicator().setImageDrawable(null);
    }

    /**
     * All holders share the one activity this adapter was built with.
     */
    public HowToDownloadAdapter.HowToDownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HowToDownloadActivity hostActivity = this.activity;
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.how_to_download_item, parent, false);
        return new HowToDownloadAdapter.HowToDownloadViewHolder(hostActivity, view);
    }

    /**
     * The activity reference is what DelegatingClickListener reads to reach the pager and to call
     * finish. The getters return the same public fields.
     */
    public static final class HowToDownloadViewHolder extends RecyclerView.ViewHolder {

        public final TextView pageNumber;
        public final TextView title;
        public final ImageView image;
        public final ImageView indicator;
        public final Button nextButton;
        public final HowToDownloadActivity activity;

        /**
         * Each cast assumes the layout's view with that id has that type. A different type throws
         * ClassCastException when the holder is created.
         */
        public HowToDownloadViewHolder(HowToDownloadActivity activity, View itemView) {
            super(itemView);

            this.activity = activity;
            var view = itemView.findViewById(R.id.tvIntoPageNo);
            this.pageNumber = (TextView) view;
            view = itemView.findViewById(R.id.tvTitle);
            this.title = (TextView) view;
            view = itemView.findViewById(R.id.ivHowToDownload);
            this.image = (ImageView) view;
            view = itemView.findViewById(R.id.ivPageIndicator);
            this.indicator = (ImageView) view;
            view = itemView.findViewById(R.id.btnNext);
            this.nextButton = (Button) view;
        }

        public final TextView getPageNumber() {
            return this.pageNumber;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final ImageView getIndicator() {
            return this.indicator;
        }

        public final Button getNextButton() {
            return this.nextButton;
        }
    }
}
