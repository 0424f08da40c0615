/*
 * Handles clicks that either reload or stop the WebView held in BrowserFragment.currentWebView,
 * depending on the fragment's loaded and loading flags. A stop updates those flags and switches
 * the refresh icon on the fragment. Both paths end by hiding the soft keyboard for the clicked
 * view's window.
 */
package com.drasavik.storydownloader;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class RefreshClickListener implements View.OnClickListener {
   public final BrowserFragment fragment;

   public RefreshClickListener(BrowserFragment client) {
      this.fragment = client;
   }

   @Override
   public void onClick(View v) {
      WebView webView = BrowserFragment.currentWebView;
      if (webView != null) {
         boolean loadImages = false;
         BrowserFragment client = this.fragment;
         boolean tabLoaded = client.loaded;
         InputMethodManager inputMethodManager;
         IBinder windowToken;
         if (tabLoaded) {
            // Image loading is read again from the blocking setting on each reload, so a change to
            // that setting takes effect at the next refresh.
            WebSettings webSettings = webView.getSettings();
            if (!FocusUtils.isImageBlockingEnabled(client.activity)) {
               loadImages = true;
            }
            webSettings.setLoadsImagesAutomatically(loadImages);
            BrowserFragment.currentWebView.reload();
            inputMethodManager = (InputMethodManager) client.activity.getSystemService("input_method");
            windowToken = v.getWindowToken();
            // A null window token means the view is not attached to a window, so the keyboard step
            // is skipped.
            if (windowToken == null) {
               return;
            }
         } else {
            // Not loaded yet: a click stops the load only while loading is set. Otherwise it is
            // ignored.
            if (!client.loading) {
               return;
            }
            webView.stopLoading();
            // Marking the page as loaded makes the next click reload instead of stop.
            client.loaded = true;
            client.loading = false;
            client.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
            inputMethodManager = (InputMethodManager) client.activity.getSystemService("input_method");
            windowToken = v.getWindowToken();
            if (windowToken == null) {
               return;
            }
         }

         // Flag 0 hides the keyboard with no extra conditions.
         inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
      }
   }
}
