/*
 * Shows the downloaded files held by a fragment-scoped view model. onCreate obtains the model.
 * onViewCreated builds an adapter over the model, attaches it to the recycler view, and observes
 * the DAO's downloaded-files data with the view's lifecycle, passing updates to a
 * DownloadsObserver that also knows the adapter. Looked-up views are cached per view and cleared
 * when the view is destroyed.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.download.dao.DownloadViewModel;
import app.download.ui.DownloadedFilesAdapter;
import app.media.DownloadsObserver;

import com.brametor.videodownloader.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreate. The view code throws an uninitialized-property error if it is still
     * null.
     */
    public DownloadViewModel databaseViewModel;
    /**
     * Maps view ids to views found under the current root view, so it is valid for only one view
     * lifetime.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_downloaded, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…loaded, container, false)");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to this fragment, so the same DownloadViewModel survives
        // configuration changes but not removal of the fragment.
        ViewModel viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026aseViewModel::class.java)");
        this.databaseViewModel = (DownloadViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DownloadViewModel downloadViewModel = this.databaseViewModel;
        // The fragment lifecycle runs onCreate before onViewCreated, so this normally holds a
        // model. The throw null is never reached, because the call before it always throws.
        if (downloadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseViewModel");
            throw null;
        }
        DownloadedFilesAdapter downloadedFilesAdapter = new DownloadedFilesAdapter(downloadViewModel);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(downloadedFilesAdapter);
        DownloadViewModel downloadViewModel2 = this.databaseViewModel;
        if (downloadViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseViewModel");
            throw null;
        }
        // Observing with the view's lifecycle owner, not the fragment, limits updates to this view
        // instance, which matters because the adapter belongs to it.
        downloadViewModel2.dao.getDownloadedFiles().observe(getViewLifecycleOwner(), new DownloadsObserver(this, downloadedFilesAdapter));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view; keeping them would hand stale references
        // to the next view.
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for id, or else finds it under getView() and caches it. It returns
     * null when there is no view yet or no such id; misses are not cached, so later calls look
     * again.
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
