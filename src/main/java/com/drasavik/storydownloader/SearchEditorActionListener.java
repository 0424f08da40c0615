/*
 * Handles the Go action of the browser's URL field. When a network is connected and the field has
 * text, it converts the trimmed input through BrowserFragment.toSearchUrl and loads the result in
 * the current WebView. It then shows the web view container and swaps the home page for the search
 * toolbar. Without a connection it shows a snackbar, and with blank text it shows a toast. In
 * every Go case it then hides the soft keyboard, clears the field's focus and returns true.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BrowserFragment fragment;

    public SearchEditorActionListener(final BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        // Other IME actions return false, so the default editor handling still runs.
        if (n != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        final BrowserFragment fragment = this.fragment;
        // getActiveNetworkInfo returns null when no network is active, and that case takes the
        // same snackbar path as a disconnected network.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (!TextUtils.isEmpty(fragment.urlInput.getText().toString().trim())) {
                final WebView tab = BrowserFragment.currentWebView;
                // A null result from toSearchUrl skips loading, but the layout is still switched
                // below.
                if (BrowserFragment.toSearchUrl(fragment.urlInput.getText().toString().trim()) != null && BrowserFragment.toSearchUrl(fragment.urlInput.getText().toString().trim()) != null) {
                    try {
                        if (tab.getSettings() != null) {
                            // Images load automatically unless image blocking is enabled for the
                            // activity.
                            tab.getSettings().setLoadsImagesAutomatically(true ^ FocusUtils.isImageBlockingEnabled(fragment.activity));
                        }
                        tab.loadUrl(BrowserFragment.toSearchUrl(fragment.urlInput.getText().toString().trim()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (!BrowserFragment.webViewContainer.isShown()) {
                    BrowserFragment.webViewContainer.setVisibility(View.VISIBLE);
                }
                // The toolbar is shown and focus moves to the web view only when the home page is
                // visible.
                if (BrowserFragment.homePageLayout.isShown()) {
                    BrowserFragment.homePageLayout.setVisibility(View.GONE);
                    fragment.searchToolbar.setVisibility(View.VISIBLE);
                    final View currentTabView = BrowserFragment.currentWebView;
                    if (currentTabView != null) {
                        currentTabView.requestFocus();
                    }
                }
            }
            else {
                Toast.makeText(fragment.activity, "please put the  URL first", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Snackbar.make(textView, "No Internet Connection", -1).show();
        }
        final View urlEditText = fragment.urlInput;
        final InputMethodManager inputMethodManager = (InputMethodManager) fragment.activity.getSystemService("input_method");
        // hideSoftInputFromWindow needs a window token, and a field that is not attached to a
        // window has none, so the keyboard call is skipped in that case.
        if (urlEditText.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(urlEditText.getWindowToken(), 0);
        }
        fragment.urlInput.clearFocus();
        return true;
    }
}
