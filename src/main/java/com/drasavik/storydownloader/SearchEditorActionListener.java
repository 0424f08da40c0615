package com.drasavik.storydownloader;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
        // 2 is EditorInfo.IME_ACTION_GO. Other actions return false so the default handling runs.
        if (n != 2) {
            return false;
        }
        final BrowserFragment fragment = this.fragment;
        // getActiveNetworkInfo returns null when there is no network, which is treated as offline.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.hostActivity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (!TextUtils.isEmpty(fragment.urlEditText.getText().toString().trim())) {
                final WebView tab = BrowserFragment.currentTabView;
                // If formatUrl gives null, loading is skipped, but the views below still switch to
                // the browser.
                if (BrowserFragment.formatUrl(fragment.urlEditText.getText().toString().trim()) != null && BrowserFragment.formatUrl(fragment.urlEditText.getText().toString().trim()) != null) {
                    // Any load error is printed and otherwise ignored.
                    try {
                        if (tab.getSettings() != null) {
                            // Images load automatically unless image blocking is enabled.
                            tab.getSettings().setLoadsImagesAutomatically(true ^ FocusUtils.isImageBlockingEnabled(fragment.hostActivity));
                        }
                        tab.loadUrl(BrowserFragment.formatUrl(fragment.urlEditText.getText().toString().trim()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ex.getMessage();
                    }
                }
                // 0 is VISIBLE and 8 is GONE, so the web view replaces the home layout.
                if (!BrowserFragment.webViewContainer.isShown()) {
                    BrowserFragment.webViewContainer.setVisibility(0);
                }
                if (BrowserFragment.homeLayout.isShown()) {
                    BrowserFragment.homeLayout.setVisibility(8);
                    fragment.toolBarSearch.setVisibility(0);
                    final View currentTabView = BrowserFragment.currentTabView;
                    if (currentTabView != null) {
                        currentTabView.requestFocus();
                    }
                }
            }
            else {
                Toast.makeText(fragment.hostActivity, "please put the  URL first", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Snackbar.make(textView, "No Internet Connection", -1).show();
        }
        // The keyboard is hidden and focus cleared on every path, including offline and empty
        // input. Returning true consumes the action.
        final View urlEditText = fragment.urlEditText;
        final InputMethodManager inputMethodManager = (InputMethodManager) fragment.hostActivity.getSystemService("input_method");
        if (urlEditText.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(urlEditText.getWindowToken(), 0);
        }
        fragment.urlEditText.clearFocus();
        return true;
    }
}
