/*
 * Shows trending thumbnails in a RecyclerView from a list of StringTriple items; each row loads
 * its picture with Glide and opens its item through ActionClickListener when tapped.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brametor.videodownloader.R;

import app.model.StringTriple;

import java.util.ArrayList;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {
/**
 * The list is held by reference, not copied; getItemCount and binding read it directly, so the
 * adapter must be notified after the list changes.
 */
public ArrayList<StringTriple> items;
public TrendingAdapter(ArrayList<StringTriple> items) {
        this.items = items;
        }

@NonNull
@Override
public TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.trending_item, parent, false);
        return new TrendingViewHolder(view);
        }

@Override
public void onBindViewHolder(@NonNull TrendingViewHolder vh, int position) {
        StringTriple model = items.get(position);
        // thumbnail(0.1f) has Glide show a version at a tenth of the size while the full bitmap
        // loads.
        Glide.with(vh.itemView).asBitmap().load(model.thumbnailUrl)
        .thumbnail(0.1f)
        .into(vh.thumbnail);
        // A new listener is set on every bind, so a recycled row opens the item now at its
        // position.
        vh.itemView.setOnClickListener(new ActionClickListener(model));
        }

@Override
public int getItemCount() {
        return items.size();
        }

public static class TrendingViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ProgressBar progressBar;

    public TrendingViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_Video);
        progressBar = itemView.findViewById(R.id.progressBar);
        // The thumbnail is made visible and the progress bar hidden once, when the holder is
        // created; nothing in this adapter shows the bar afterward.
        thumbnail.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
}
