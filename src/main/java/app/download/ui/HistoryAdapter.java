/*
 * Shows past entries from historyList. Each row gets an icon for its source, the title, the link
 * and a click handler built from the History entry. The list starts empty and is filled from
 * outside. The adapter reads the list only when it binds rows, so callers must notify the adapter
 * after changing it.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;

import java.util.ArrayList;

import app.model.History;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public final ArrayList<History> historyList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        History history = historyList.get(position);
        // Source icon is chosen by the position of the URL type in its enum
        int thumbnailRes;
        // Ordinals 1 to 3, and any above 8, fall through to the app icon. Reordering the enum's
        // constants changes which icon each entry gets.
        switch (history.urlType.ordinal()) {
            case 0:
                thumbnailRes = R.drawable.ic_facebook;
                break;
            case 4:
                thumbnailRes = R.drawable.ic_twitter;
                break;
            case 5:
                thumbnailRes = R.drawable.ic_tiktok;
                break;
            case 6:
                thumbnailRes = R.drawable.ic_vimeo;
                break;
            case 7:
                thumbnailRes = R.drawable.ic_dailymotion;
                break;
            case 8:
                thumbnailRes = R.drawable.ic_likee;
                break;
            default:
                thumbnailRes = R.drawable.app_icon;
                break;
        }
        holder.thumbnail.setImageResource(thumbnailRes);
        // Being selected is what lets a TextView run a marquee, so long links and titles can
        // scroll when the layout sets marquee ellipsizing.
        holder.url.setSelected(true);
        holder.title.setSelected(true);
        holder.title.setText(history.title);
        holder.url.setText(history.link);
        // The listener gets the whole History entry rather than the position, so the click stays
        // tied to this entry.
        holder.itemView.setOnClickListener(new ActionClickListener(history));
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView title;
        public final TextView url;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThumbnail);
            title = itemView.findViewById(R.id.tvTitle);
            url = itemView.findViewById(R.id.tvURL);
        }
    }
}
