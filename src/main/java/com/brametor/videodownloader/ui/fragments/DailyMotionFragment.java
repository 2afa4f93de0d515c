/*
 * Shows Dailymotion pages in an embedded WebView that opens at the "source_url" argument, and
 * offers a download button while a video page is open. Two WebView callbacks drive the screen.
 * doUpdateVisitedHistory copies the current URL into the address bar, toggles the button and
 * stores each non-reload navigation as a History row through the view model. onProgressChanged
 * drives the pull-to-refresh spinner and repeats the URL and button update once loading finishes.
 * Views are reached through a per-fragment id cache that is emptied in onDestroyView, and refresh
 * and button clicks go to listeners built with this fragment.
 */
package com.brametor.videodownloader.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brametor.videodownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.download.dao.DownloadViewModel;
import app.download.ui.ActionClickListener;
import app.media.TypedCallbackAdapter;
import app.model.History;
import source.SourceType;
import app.ui.DownloadFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DailyMotionFragment extends DownloadFragment {
  /**
   * Called from onDestroyView so that a later view hierarchy is looked up afresh instead of
   * handing back views from the destroyed one.
   */
  @Override public void _$_clearFindViewByIdCache() {
    this._$_findViewCache.clear();
  }

  /**
   * Returns the cached view for the id, or else looks it up under getView() and caches it. It
   * returns null when the fragment has no view or the id is not in it. Misses are not cached, so a
   * later call retries the lookup.
   */
  @Override public View _$_findCachedViewById(int i) {
    View findViewById;
    View view = this._$_findViewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (!(view2 == null || (findViewById = view2.findViewById(i)) == null)) {
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
      }
      view = null;
    }
    return view;
  }

  public static final int zeroValue = 0;
  /**
   * Maps view id to view. It is filled lazily by _$_findCachedViewById and cleared when the view
   * is destroyed.
   */
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View inflate = inflater.inflate(R.layout.browser_fragment, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…agment, container, false)");
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onPause() {
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).onPause();
    // The WebView is paused together with the fragment. onResume resumes it the same way.
    super.onPause();
  }

  @Override
  public void onResume() {
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).onResume();
    super.onResume();
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setJavaScriptEnabled(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebViewClient(new WebViewClient() {
      @Override
      public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // The callback can run after the view is gone, when the lookup returns null. The address
        // bar and button are then left alone, but history is still recorded below.
        if (((TextView) DailyMotionFragment.this._$_findCachedViewById(R.id.tvURL)) != null) {
          ((TextView) view.findViewById(R.id.tvURL)).setSelected(true);
          ((TextView) DailyMotionFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
          // The URL is read again from the WebView rather than taken from url. The check throws if
          // the WebView reports no URL.
          String pageUrl = webView.getUrl();
          Intrinsics.checkNotNull(pageUrl);
          // The download button is offered on video pages only
          if (StringsKt.startsWith(pageUrl, "https://www.dailymotion.com/video/", false)) {
            ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).clearAnimation();
            ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(0);
            ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).startAnimation(AnimationUtils.loadAnimation(DailyMotionFragment.this.requireContext(), R.anim.shake));
          } else {
            ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(4);
          }
        }
        // Reloads are skipped so that refreshing a page does not add another history entry. Every
        // other navigation inserts one row carrying the page title and the visited url.
        if (!isReload) {
          DownloadViewModel viewModel = DailyMotionFragment.this.getViewModel();
          String title = webView.getTitle();
          // The title must already be known at this point; a null title throws.
          Intrinsics.checkNotNull(title);
          History history = new History(zeroValue, title, url,SourceType.DAILYMOTION, 0L, 16);
          viewModel.insert(history);
        }
      }
    });
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // As above, nothing is done once the refresh layout can no longer be found.
        if (((SwipeRefreshLayout) DailyMotionFragment.this._$_findCachedViewById(R.id.swapToRefresh)) != null) {
          ((SwipeRefreshLayout) DailyMotionFragment.this._$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(newProgress < 99);
          if (newProgress > 99) {
            ((TextView) view.findViewById(R.id.tvURL)).setSelected(true);
            ((TextView) DailyMotionFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
            String currentUrl = webView.getUrl();
            Intrinsics.checkNotNull(currentUrl);
            if (StringsKt.startsWith(currentUrl, "https://www.dailymotion.com/video/", false)) {
              ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).clearAnimation();
              ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(0);
              ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).startAnimation(AnimationUtils.loadAnimation(DailyMotionFragment.this.requireContext(), R.anim.shake));
              // Returning here skips the line below that hides the button.
              return;
            }
            ((FloatingActionButton) DailyMotionFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(4);
          }
        }
      }
    });
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new TypedCallbackAdapter(this));
    ((FloatingActionButton) _$_findCachedViewById(R.id.btnDownload)).setOnClickListener(new ActionClickListener(this));
    // The start page comes from the fragment arguments. requireArguments throws if none were set,
    // and the null check throws if "source_url" is absent.
    WebView webView = (WebView) _$_findCachedViewById(R.id.webBrowser);
    String sourceUrl = requireArguments().getString("source_url");
    Intrinsics.checkNotNull(sourceUrl);
    webView.loadUrl(sourceUrl);
  }
}
