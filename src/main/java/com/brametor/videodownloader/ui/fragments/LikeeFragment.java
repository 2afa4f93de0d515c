/*
 * Shows Likee pages in an embedded WebView started from the "source_url" argument and pulls each
 * fully loaded page's HTML back into Java. When loading reaches 100, onProgressChanged injects
 * JavaScript that calls getHTMLData through the "mJava" bridge. getHTMLData then posts the markup
 * to the UI thread inside a DispatchRunnable built with this fragment. doUpdateVisitedHistory
 * records every navigation that is not a reload as a History row through the view model. Views are
 * found through an id cache cleared in onDestroyView, and the WebView is paused and resumed with
 * the fragment.
 */
package com.brametor.videodownloader.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brametor.videodownloader.R;

import app.download.dao.DownloadViewModel;
import app.media.DispatchRunnable;
import app.model.History;
import source.SourceType;
import app.ui.DownloadFragment;
import app.ui.LikeeRefreshListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LikeeFragment extends DownloadFragment {
  @Override public void _$_clearFindViewByIdCache() {
    this._$_findViewCache.clear();
  }

  /**
   * Returns the cached view for the id, or else finds it under getView() and caches it. It returns
   * null, without caching, when there is no view or no such id.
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
   * Maps view id to view. It is filled on first lookup and cleared in onDestroyView.
   */
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

  /**
   * Entry point for the injected script. html is the page's inner markup wrapped in an html
   * element, because innerHTML leaves out the element's own tags.
   */
  @JavascriptInterface
  public final void getHTMLData(String html) {
    // Posted to the UI thread because views may only be touched there. The user may have left.
    Activity activity = getActivity();
    // getActivity is null once the fragment is detached, in which case the markup is dropped.
    if (activity != null) activity.runOnUiThread(new DispatchRunnable(html, this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View inflate = inflater.inflate(R.layout.browser_fragment, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…agment, container, false)");
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache here keeps lookups from returning views of the destroyed hierarchy.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onPause() {
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).onPause();
    // Pauses the WebView along with the fragment; onResume resumes it.
    super.onPause();
  }

  @Override
  public void onResume() {
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).onResume();
    super.onResume();
  }

  @Override
  @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // JavaScript is enabled because the HTML grab runs as script. The fragment is registered as
    // window.mJava before the first loadUrl so the bridge exists on the pages it loads.
    Intrinsics.checkNotNullParameter(view, "view");
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setJavaScriptEnabled(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setDefaultTextEncodingName("UTF-8");
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setSupportZoom(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setAllowFileAccess(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setUseWideViewPort(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setAppCacheMaxSize(0L);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setAllowFileAccess(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setAppCacheEnabled(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setLoadWithOverviewMode(false);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setPluginState(WebSettings.PluginState.ON);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setUseWideViewPort(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setLoadWithOverviewMode(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setMediaPlaybackRequiresUserGesture(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setDomStorageEnabled(true);
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).addJavascriptInterface(this, "mJava");
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebViewClient(new WebViewClient() {
      @Override
      public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Reloads add no history entry. Each other navigation inserts one row with the page title
        // and url.
        if (!isReload) {
          DownloadViewModel viewModel = LikeeFragment.this.getViewModel();
          String title = webView.getTitle();
          // A null page title throws here.
          Intrinsics.checkNotNull(title);
          History history = new History(zeroValue, title, url, SourceType.LIKEE, 0L, 16);
          viewModel.insert(history);
        }
      }
    });
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Skips every update once the refresh layout is gone, for example after the view is
        // destroyed. Inside the guard, the address bar is refreshed on every progress step.
        if (((SwipeRefreshLayout) LikeeFragment.this._$_findCachedViewById(R.id.swapToRefresh)) != null) {
          ((SwipeRefreshLayout) LikeeFragment.this._$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(newProgress < 99);
          ((TextView) view.findViewById(R.id.tvURL)).setSelected(true);
          ((TextView) LikeeFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
          // Only progress 100 triggers the HTML grab. At 99 the spinner is already off but nothing
          // is injected.
          if (newProgress > 99) {
            // Hands the loaded page's HTML to getHTMLData
            ((WebView) LikeeFragment.this._$_findCachedViewById(R.id.webBrowser)).loadUrl("javascript:window.mJava.getHTMLData('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
          }
        }
      }
    });
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new LikeeRefreshListener(this, 0));
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new LikeeRefreshListener(this, 1));
    // The start URL must be in the arguments. requireArguments throws without arguments, and the
    // null check throws without "source_url".
    WebView webView = (WebView) _$_findCachedViewById(R.id.webBrowser);
    String sourceUrl = requireArguments().getString("source_url");
    Intrinsics.checkNotNull(sourceUrl);
    webView.loadUrl(sourceUrl);
  }
}
