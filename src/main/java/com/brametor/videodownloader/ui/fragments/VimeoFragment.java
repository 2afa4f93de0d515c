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
import app.model.History;
import source.SourceType;
import app.ui.DownloadFragment;
import app.ui.VimeoRefreshListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VimeoFragment extends DownloadFragment {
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
   * Maps view id to view. It is filled on first lookup and emptied in onDestroyView.
   */
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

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
    // Clearing the cache keeps lookups from returning views of the destroyed hierarchy.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onPause() {
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).onPause();
    // Pauses the WebView with the fragment; onResume resumes it.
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
        // Starts as 1 and becomes 0 at the first non-digit. It is only read when the id is nine
        // characters long.
        int allDigits = 1;
        // Breaking out of this labelled block after showing the button skips the line that hides
        // it, and history is still recorded afterwards. When the address bar cannot be found, the
        // whole block is skipped.
        updateButton:
        if (((TextView) VimeoFragment.this._$_findCachedViewById(R.id.tvURL)) != null) {
          ((TextView) view.findViewById(R.id.tvURL)).setSelected(true);
          ((TextView) VimeoFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
          // The URL is read from the WebView found through the cache, not from the webView
          // parameter or url.
          String pageUrl = ((WebView) VimeoFragment.this._$_findCachedViewById(R.id.webBrowser)).getUrl();
          Intrinsics.checkNotNull(pageUrl);
          String videoId = StringsKt.replace(pageUrl, "https://vimeo.com/", "", false);
          if (StringsKt.contains(videoId, "channels/", false)) {
            // A channel path keeps only its last segment. "channels/staffpicks/123456789"
            // becomes "123456789".
            videoId = videoId.substring(videoId.lastIndexOf('/') + 1);
            Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String…ing(startIndex, endIndex)");
          }
          // A query string is cut off. "123456789?share=copy" becomes "123456789".
          if (StringsKt.contains(videoId, "?", false) && videoId.length() >= 9) {
            // indexOf finds the first '?', so "123456789?a?b" also gives "123456789". A string
            // shorter than nine characters keeps its query and later fails the length test.
            videoId = videoId.substring(0, videoId.indexOf('?'));
            Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String…ing(startIndex, endIndex)");
          }
          // The download button is shown only for a nine-digit video id
          if (videoId.length() == 9) {
            int length = videoId.length();
            int index = 0;
            while (true) {
              if (index >= length) {
                break;
              }
              char charAt = videoId.charAt(index);
              // This condition is true for any character outside '0' to '9', since ':' follows '9'
              // in ASCII. For example, "12345678a" stops at index 8 and hides the button.
              if ('0' > charAt || charAt >= ':') {
                allDigits = 0;
                break;
              }
              index++;
            }
            if (allDigits != 0) {
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).clearAnimation();
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(0);
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).startAnimation(AnimationUtils.loadAnimation(VimeoFragment.this.requireContext(), R.anim.shake));
              break updateButton;
            }
          }
          ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(4);
        }
        // Reloads add no history entry. Each other navigation inserts one row with the page title
        // and url, and a null title throws.
        if (!isReload) {
          DownloadViewModel viewModel = VimeoFragment.this.getViewModel();
          String title = webView.getTitle();
          Intrinsics.checkNotNull(title);
          History history = new History(zeroValue, title, url, SourceType.VIMEO, 0L, 16);
          viewModel.insert(history);
        }
      }
    });
    ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Nothing is updated once the refresh layout can no longer be found.
        if (((SwipeRefreshLayout) VimeoFragment.this._$_findCachedViewById(R.id.swapToRefresh)) != null) {
          ((SwipeRefreshLayout) VimeoFragment.this._$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(newProgress < 99);
          // The spinner is off from 99, but the address bar and button are refreshed only at 100.
          if (newProgress > 99) {
            ((TextView) view.findViewById(R.id.tvURL)).setSelected(true);
            ((TextView) VimeoFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
            String pageUrl = ((WebView) VimeoFragment.this._$_findCachedViewById(R.id.webBrowser)).getUrl();
            Intrinsics.checkNotNull(pageUrl);
            String videoId = StringsKt.replace(pageUrl, "https://vimeo.com/", "", false);
            int index = 0;
            if (StringsKt.contains(videoId, "channels/", false)) {
              // Keeps the last nine characters, so "channels/staffpicks/123456789" gives
              // "123456789". The string holds "channels/" itself, which is nine characters, so the
              // start index is never negative.
              videoId = videoId.substring(videoId.length() - 9, videoId.length());
              Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            if (StringsKt.contains(videoId, "?", false) && videoId.length() >= 9) {
              // Keeps the first nine characters, so "123456789?share=copy" gives "123456789". The
              // string is not cut at the '?', so "12345?abcd" gives "12345?abc" and then fails the
              // digit test.
              videoId = videoId.substring(0, 9);
              Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            // Any length other than nine hides the button and ends the callback.
            if (videoId.length() != 9) {
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(4);
              return;
            }
            int length = videoId.length();
            boolean allDigits = true;
            while (true) {
              if (index >= length) {
                break;
              }
              char charAt = videoId.charAt(index);
              // True for any character outside '0' to '9'. The first such character hides the
              // button.
              if ('0' > charAt || charAt >= ':') {
                allDigits = false;
                break;
              } else {
                index++;
              }
            }
            if (allDigits) {
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).clearAnimation();
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(0);
              ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).startAnimation(AnimationUtils.loadAnimation(VimeoFragment.this.requireContext(), R.anim.shake));
              // Returning skips the line below that hides the button.
              return;
            }
            ((FloatingActionButton) VimeoFragment.this._$_findCachedViewById(R.id.btnDownload)).setVisibility(4);
          }
        }
      }
    });
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new VimeoRefreshListener(this, 0));
    ((FloatingActionButton) _$_findCachedViewById(R.id.btnDownload)).setOnClickListener(new ActionClickListener(this));
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new VimeoRefreshListener(this, 1));
    // The start URL must be in the arguments. requireArguments throws without arguments, and the
    // null check throws without "source_url".
    WebView webView = (WebView) _$_findCachedViewById(R.id.webBrowser);
    String sourceUrl = requireArguments().getString("source_url");
    Intrinsics.checkNotNull(sourceUrl);
    webView.loadUrl(sourceUrl);
  }
}
