/*
 * Builds one tab's WebView with its settings fixed at construction and attaches two inner clients
 * that read the outer fragment field on every callback. While fragment is null, no callback does
 * fragment work. Shared views change only through onScreen, so only the tab in
 * BrowserFragment.currentWebView drives them. Non-web links are handed to other apps. Every
 * finished non-blank page gets Ajax.SCRIPT injected, and load progress reaches the bar through the
 * chrome client.
 */
package com.drasavik.storydownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasavik.storydownloader.download.Ajax;

/**
 * The WebView of one browser tab. Its clients keep the fragment's URL bar, progress bar and
 * refresh/stop button in step with the page while it is the tab on screen, write loaded pages to
 * history (not in incognito), and report the page's media to the fragment (download.interact).
 */
@SuppressLint("SetJavaScriptEnabled")
public class BrowserWebView extends WebView {
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
    /**
     * Both clients read this field on every callback; while it is null they skip all fragment
     * work.
     */
    public BrowserFragment fragment;

    public BrowserWebView(Activity activity, BrowserFragment fragment) {
        super(activity);
        this.fragment = fragment;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Images load only while FocusUtils reports image blocking off. The setting is read once
        // here, so a change applies only to tabs created afterwards.
        settings.setLoadsImagesAutomatically(!FocusUtils.isImageBlockingEnabled(activity));
        applyDesktopSite(this);
        setWebViewClient(new BrowserClient());
        setWebChromeClient(new ChromeClient());
    }

    /**
     * Points both clients at another fragment. They read the field on each callback, so the change
     * takes effect from the next one.
     */
    public void setCurruntInstanceOfBrowserFragment(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    /** The desktop user agent while the menu's desktop site is checked (default prefs "isDesktopSite"). */
    public static void applyDesktopSite(WebView webView) {
        // When the preference is false, the current user agent is left as it is.
        if (AppSettings.instance.readBoolean(webView.getContext(), "isDesktopSite")) {
            webView.getSettings().setUserAgentString(DESKTOP_USER_AGENT);
        }
    }

    boolean onScreen(WebView view) {
        // Only the tab equal to the static currentWebView may update the shared URL bar and
        // progress views, and only while the fragment's views exist.
        return fragment != null && view == BrowserFragment.currentWebView && fragment.urlInput != null;
    }

    class BrowserClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // Returning false lets the WebView load http and https itself.
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return false;
            }
            // Other schemes (intent:, market:, whatsapp: ...) belong to other apps.
            try {
                // The method returns true after this, so the WebView never loads the link itself.
                // When no app handles the scheme, the exception is caught and logged.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (fragment == null) {
                return;
            }
            // Called for every tab, before the on-screen check.
            fragment.OnStart(view);
            // Read again on each page start, so turning the preference on also affects tabs that
            // are already open.
            applyDesktopSite(view);
            // Blank pages leave the URL bar, the loading flags and currentUrl as they were.
            if (onScreen(view) && !"about:blank".equals(url)) {
                fragment.loading = true;
                fragment.loaded = false;
                fragment.refreshButton.setImageResource(R.drawable.ic_clear_black_24dp);
                fragment.pageProgress.setVisibility(VISIBLE);
                fragment.urlInput.setText(url);
                BrowserFragment.currentUrl = url;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (fragment != null) {
                // Every resource URL from every tab goes to the fragment along with the page
                // title, not only from the tab on screen.
                fragment.onVideoSrcItercept(url, view.getTitle());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Same about:blank rule as onPageStarted; a null URL has nothing to record.
            if (fragment == null || url == null || "about:blank".equals(url)) {
                return;
            }
            if (onScreen(view)) {
                fragment.loading = false;
                fragment.loaded = true;
                fragment.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
                fragment.pageProgress.setVisibility(GONE);
                fragment.urlInput.setText(url);
            }
            // AppSettings.incognitoMode is the menu's incognito check.
            if (!AppSettings.incognitoMode) {
                // History is written for every tab that finishes loading, not only the tab on
                // screen; a page without a title is stored under its URL.
                new HistoryDbHelper(view.getContext(), 1).addHistory(view.getTitle() != null ? view.getTitle() : url, url);
            }
            // Runs Ajax.SCRIPT in the page after each finished load; the null callback discards
            // any result.
            view.evaluateJavascript(Ajax.SCRIPT, null);
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // onScreen checks urlInput but not pageProgress, so pageProgress is checked here.
            if (onScreen(view) && fragment.pageProgress != null) {
                fragment.pageProgress.setProgress(newProgress);
            }
        }
    }
}
