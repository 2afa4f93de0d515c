/*
 * Shows a list of trending videos loaded off the main thread. loadTrendingVideos hides the list
 * and the empty image, starts the refresh indicator and runs a SmallTaskRunnable on a new thread.
 * updateTrendingVideos, given a result list, stops the indicator and shows either the list with a
 * fresh TrendingAdapter or the empty image. Loading starts once when the view is created and again
 * on each pull-to-refresh through a TypedCallbackAdapter. Looked-up views are cached per view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import app.ui.actions.SmallTaskRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.ui.TrendingAdapter;
import app.media.TypedCallbackAdapter;

import com.brametor.videodownloader.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingVideoFragment extends Fragment {
    public final String tag = "TrendingVideo";
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * An empty range: its start of 1 is above its end of 0, so iterating it does nothing.
     */
    public final IntProgression pagingRange = new IntRange(1, 0);

    /**
     * Touches views, so it must run on the main thread. An empty list hides the list and shows the
     * empty image.
     */
    public static void updateTrendingVideos(TrendingVideoFragment fragment, ArrayList trendingVideos) {
        // Both checks throw on null, so a load that finds nothing must pass an empty list, not
        // null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(trendingVideos, "$trendingVideos");
        // A result that arrives after the view is gone has nothing to show.
        if (fragment.getView() == null) {
            return;
        }
        ((SwipeRefreshLayout) fragment._$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(false);
        ((RecyclerView) fragment._$_findCachedViewById(R.id.rv_trending_video)).setVisibility(trendingVideos.isEmpty() ? View.GONE : View.VISIBLE);
        ((ImageView) fragment._$_findCachedViewById(R.id.ivEmptyView)).setVisibility(trendingVideos.isEmpty() ? View.VISIBLE : View.GONE);
        // Each result gets a new adapter that replaces the old one, so the whole list is rebuilt
        // instead of updated.
        TrendingAdapter trendingAdapter = new TrendingAdapter(trendingVideos);
        ((RecyclerView) fragment._$_findCachedViewById(R.id.rv_trending_video)).setAdapter(trendingAdapter);
    }

    /**
     * Needs the view and the main thread. The list and the empty image both stay hidden until a
     * result arrives.
     */
    public final void loadTrendingVideos() {
        ((RecyclerView) _$_findCachedViewById(R.id.rv_trending_video)).setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.ivEmptyView)).setVisibility(View.GONE);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(true);
        // Each call starts its own thread, so repeated refreshes can run loads that overlap.
        new Thread(new SmallTaskRunnable(this)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_trending_video, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_video, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first load starts before the refresh listener is attached; its indicator is switched
        // off by updateTrendingVideos.
        loadTrendingVideos();
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new TypedCallbackAdapter(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view, so they must not be reused by the next
        // one.
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for id, or else finds it under getView() and caches it. It returns
     * null without a view or a match; misses are not cached.
     */
    public View _$_findCachedViewById(int id) {
        View found;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null || (found = root.findViewById(id)) == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(id), found);
                view = found;
            }
        }
        return view;
    }
}
