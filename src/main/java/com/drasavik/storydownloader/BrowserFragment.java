/*
 * Runs the app's in-app browser: it builds the browsing screen, keeps a list of web view tabs in
 * MainActivity.pendingItems with MainActivity.tabIndex as the selected one, and switches between a
 * home page of shortcut icons and the web view container. Static fields such as currentWebView,
 * homePageLayout, webViewContainer, currentUrl and instance let listener classes and other screens
 * reach the live browser state. The interact callbacks receive media sources found on the page
 * through the Ajax bridge and record them in currentUrl; .mp4 sources light up the download button
 * that leads to DownloadDialog. onCreateView must run before the other methods because it assigns
 * the views they use, and onDestroy clears the static web view and URL and unregisters the
 * preference listener.
 */
package com.drasavik.storydownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.skyfishjy.library.RippleBackground;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.ADs.aproClass.ads.AperoMainAdClass;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;
import com.drasavik.storydownloader.download.Ajax;
import com.drasavik.storydownloader.download.DownloadDialog;
import com.drasavik.storydownloader.download.VideoInformation;
import com.drasavik.storydownloader.download.interact;
import com.drasavik.storydownloader.model.BookmarkItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Also listens to default shared preferences, but only to keep homePageUrl in step with the
 * HomePageKey setting; it registers in onCreateView and unregisters in onDestroy.
 */
@SuppressLint("WrongConstant")
public class BrowserFragment extends Fragment implements interact, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Fallback value; onCreateView and onSharedPreferenceChanged replace it from the HomePageKey
     * preference.
     */
    public static String homePageUrl = "https://www.google.com";
    public static RecyclerView homeTabsRecycler;
    /**
     * The tab on screen. Every onCreateView path sets it to an element of
     * MainActivity.pendingItems, and onDestroy sets it to null, so static callers must check for
     * null.
     */
    public static BrowserWebView currentWebView;
    /**
     * Assigned in onCreateView and not cleared in onDestroy, so it can outlive the fragment's
     * views.
     */
    public static BrowserFragment instance;
    public static RelativeLayout homePageLayout;
    public static FrameLayout webViewContainer;
    /**
     * The last media URL reported by an interception callback, or the "url" argument given to
     * onCreateView; set to null in onDestroy.
     */
    public static String currentUrl;
    /**
     * Set only by onVideoSrcItercept, and only for sources containing ".mp4".
     */
    public static String videoUrl;
    public static final String TAG = "BrowserFragment";
    /**
     * Replaced each time showBrowserMenu runs; it is static, so only the most recent popup is
     * held.
     */
    public static PopupWindow menuPopup;
    public LinearLayout bigNativeLayout;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout nativeShimmer;
    public DownloadDialog downloadDialog;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public Uri statusUri;
    public Uri statusDocUri;
    public Dialog dialog;
    public FragmentActivity activity;
    public ImageView downloadArrow;
    public RelativeLayout downloadButton;
    public ProgressBar pageProgress;
    public ImageView refreshButton;
    public EditText urlInput;
    public ArrayList shortcutUrls;
    public ArrayList shortcutCodes;
    public ArrayList shortcutTitles;
    public EventTracker eventTracker;
    public RippleBackground ripple;
    public LinearLayout downloadTextLayout;
    public RelativeLayout tabsButton;
    public TextView tabCountText1;
    public TextView tabCountText;
    public RelativeLayout searchToolbar;
    public ImageView homeSearchButton;
    public VideoInformation videoInfo;
    public DownloadDialog pendingDownloadDialog;
    public ImageView menuButton;
    public RelativeLayout adsLayout;
    /**
     * Every time a tab is attached, loaded becomes true and loading false, and the refresh icon is
     * reset with them.
     */
    public boolean loaded = false;
    public boolean loading = false;
    /**
     * Storage document IDs on the primary volume. The "...Path" fields end with a slash and the
     * "...Dir" fields do not, so each folder exists in both forms.
     */
    public String whatsappStatusPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    public final String businessStatusPath;
    public final String gbStatusPath;
    public String whatsappStatusDir;
    public final String businessStatusDir;
    public final String gbStatusDir;

    /**
     * Sets the final path fields. whatsappStatusDir is assigned here as well, even though it is
     * not final.
     */
    public BrowserFragment() {
        this.businessStatusPath = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
        this.gbStatusPath = "primary:Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/";
        this.whatsappStatusDir = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        this.businessStatusDir = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
        this.gbStatusDir = "primary:Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses";
    }

    /**
     * Static, with the fragment passed in. It inflates the browser menu into a full-screen popup
     * under the given anchor view and sets AppSettings.browserMenuState to 1 while the popup is
     * open. Items that act on the open page (add bookmark, copy link, share, desktop site) appear
     * only while the web view container is visible. The bookmark label and the flag given to
     * BookmarkToggleListener both come from a scan of saved bookmarks, so one tap removes a page
     * that is already saved and adds one that is not.
     */
    public static void showBrowserMenu(BrowserFragment browserFragment, View view) {
        // Uses the application context's inflater, so the inflated views do not carry the activity
        // theme.
        LayoutInflater layoutInflater = (LayoutInflater) browserFragment.activity.getApplicationContext().getSystemService("layout_inflater");
        // Applies the saved language before any label text is looked up below, so the labels come
        // out in that language.
        AppSettings.applySavedLanguage(browserFragment.activity);
        View inflate = layoutInflater.inflate(R.layout.menu_browser, (ViewGroup) null);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rel_desktop);
        View findViewById = inflate.findViewById(R.id.viewDeskTop);
        View findViewById2 = inflate.findViewById(R.id.addToBookmarkView);
        View findViewById3 = inflate.findViewById(R.id.copyLinkView);
        View findViewById4 = inflate.findViewById(R.id.sharView);
        TextView textView = (TextView) inflate.findViewById(R.id.menu_addBookmark);
        TextView textView2 = (TextView) inflate.findViewById(R.id.menu_bookmark);
        TextView textView3 = (TextView) inflate.findViewById(R.id.menu_history);
        TextView textView4 = (TextView) inflate.findViewById(R.id.menu_copyLink);
        TextView textView5 = (TextView) inflate.findViewById(R.id.menu_share);
        TextView textView6 = (TextView) inflate.findViewById(R.id.menu_desktopSite);
        TextView textView7 = (TextView) inflate.findViewById(R.id.menu_setting);
        TextView textView8 = (TextView) inflate.findViewById(R.id.menu_incog);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.incog_check);
        CheckBox checkBox2 = (CheckBox) inflate.findViewById(R.id.desk_check);
        // -1 is MATCH_PARENT for both width and height. focusable=true lets the popup take key
        // input such as back, which dismisses it.
        menuPopup = new PopupWindow(inflate, -1, -1, true);
        menuPopup.showAsDropDown(view);
        AppSettings.browserMenuState = 1;
        textView2.setText(browserFragment.activity.getResources().getString(R.string.str_bookmark));
        textView3.setText(browserFragment.activity.getResources().getString(R.string.str_history));
        textView4.setText(browserFragment.activity.getResources().getString(R.string.str_copyLink));
        textView5.setText(browserFragment.activity.getResources().getString(R.string.str_share));
        textView6.setText(browserFragment.activity.getResources().getString(R.string.str_desktop_site));
        textView8.setText(browserFragment.activity.getResources().getString(R.string.str_incognito));
        textView7.setText(browserFragment.activity.getResources().getString(R.string.str_sett));
        menuPopup.setOnDismissListener(new MenuDismissListener(browserFragment, 2));
        // Becomes true when the current page URL matches a saved bookmark. It stays false when
        // there is no web view, so the label then reads "add bookmark".
        boolean z = false;
        if (webViewContainer.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
            findViewById3.setVisibility(View.VISIBLE);
            findViewById4.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            findViewById2.setVisibility(View.GONE);
            findViewById3.setVisibility(View.GONE);
            findViewById4.setVisibility(View.GONE);
        }
        if (currentWebView != null) {
            new HistoryDbHelper(browserFragment.activity, 1);
            ArrayList bookmarks = HistoryDbHelper.getBookmarks(browserFragment.activity);
            // The loop does not stop at the first match. Duplicate bookmarks only set the same
            // flag again.
            for (Object bookmark : bookmarks) {
                // Exact string comparison, so a URL that differs only by a trailing slash or by
                // scheme does not count as bookmarked.
                if (((BookmarkItem) bookmark).getUrl().equals(currentWebView.getUrl())) {
                    z = true;
                }
            }
        }
        textView.setText(browserFragment.activity.getResources().getString(z ? R.string.str_remove_bookmark : R.string.str_add_bookmark));
        checkBox.setChecked(AppSettings.incognitoMode);
        // The second argument picks the behaviour: 0 for the incognito checkbox here, and 1 for
        // the desktop-site checkbox below.
        checkBox.setOnCheckedChangeListener(new MenuCheckListener(browserFragment, 0));
        textView.setOnClickListener(new BookmarkToggleListener(browserFragment, z));
        textView5.setOnClickListener(new ShareLinkClickListener(browserFragment));
        textView4.setOnClickListener(new CopyLinkClickListener(browserFragment));
        textView2.setOnClickListener(new BookmarksClickListener(browserFragment));
        textView3.setOnClickListener(new HistoryClickListener(browserFragment));
        // The checkbox shows the stored "isDesktopSite" flag and does not check what the current
        // web view is actually using.
        checkBox2.setChecked(AppSettings.instance.readBoolean(browserFragment.requireActivity(), "isDesktopSite"));
        if (webViewContainer.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.VISIBLE);
            findViewById.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
            findViewById.setVisibility(View.GONE);
        }
        checkBox2.setOnCheckedChangeListener(new MenuCheckListener(browserFragment, 1));
        textView6.setOnClickListener(new DesktopSiteClickListener());
        textView7.setOnClickListener(new SettingsClickListener(browserFragment));
    }

    /**
     * Shows the permission dialog. It cannot be cancelled by touching outside, but back still
     * cancels it, and that path goes through PermissionCancelListener with code 1. It sets
     * AppSettings.dialogState to 1 and VidAppOpenManagerClass.isShowingAppAd to true before the
     * buttons are wired. OK passes both fragment and dialog to PermissionOkListener, and "No"
     * passes them to DismissToastListener.
     */
    public static void showPermissionDialog(BrowserFragment browserFragment) {
        Dialog dialog = new Dialog(browserFragment.getContext(), R.style.Exi_diolog_theme);
        // A ColorDrawable with color 0 is fully transparent, so the dialog layout's own background
        // is the only one drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_wpp_permission);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        AppSettings.dialogState = 1;
        VidAppOpenManagerClass.isShowingAppAd = true;
        TextView textView = (TextView) dialog.findViewById(R.id.permi_ok);
        TextView textView2 = (TextView) dialog.findViewById(R.id.dialog_no);
        textView.setOnClickListener(new PermissionOkListener(browserFragment, dialog));
        dialog.setOnCancelListener(new PermissionCancelListener(browserFragment, 1));
        textView2.setOnClickListener(new DismissToastListener(browserFragment, dialog));
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package it cannot find, and that
     * exception is the only "not installed" signal here. Other exceptions are not caught.
     */
    public static Boolean isPackageInstalled(FragmentActivity fragmentActivity, String str) {
        try {
            fragmentActivity.getPackageManager().getApplicationInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    // Treats the input as a URL when it looks like one, otherwise as a Google search query.
    public static String toSearchUrl(String str) {
        String url;
        if (!str.startsWith("http://") && !str.startsWith("https://")) {
            url = "http://".concat(str);
        } else {
            url = str;
        }
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return url;
        }
        return "https://www.google.com/search?q=".concat(Uri.encode(str));
    }

    /**
     * Puts the download arrow back to its unselected icon and stops the ripple if it is running.
     * The arrow stays clickable. Exceptions, such as those from view fields that are still null
     * before onCreateView, are printed and swallowed.
     */
    public final void resetDownloadButton() {
        try {
            this.downloadArrow.setImageResource(R.drawable.d_ic_download_but_un);
            this.downloadArrow.setClickable(true);
            this.downloadArrow.setSelected(false);
            RippleBackground rippleBackground = this.ripple;
            if (rippleBackground.isRippleAnimationRunning()) {
                rippleBackground.stopRippleAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the download button with the selected icon and starts the ripple only if it is not
     * already running. It then posts RippleStopRunnable with code 0 to run 2500 ms later. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one.
     */
    public final void activateDownloadButton() {
        try {
            this.downloadButton.setVisibility(View.VISIBLE);
            this.downloadArrow.setImageResource(R.drawable.d_ic_download_but_select);
            this.downloadArrow.setClickable(true);
            this.downloadArrow.setSelected(true);
            RippleBackground rippleBackground = this.ripple;
            if (!rippleBackground.isRippleAnimationRunning()) {
                rippleBackground.startRippleAnimation();
            }
            new Handler().postDelayed(new RippleStopRunnable(this, 0), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.drasavik.storydownloader.download.interact
    public final void OnStart(WebView webView) {
        // Skips a null web view or one with no URL yet, so the user agent only changes once a page
        // URL is known. An empty string restores the WebView default agent.
        if (webView != null && webView.getUrl() != null) {
            // Instagram pages get an old mobile user agent, all others the default one.
            boolean contains = webView.getUrl().contains("instagram.com");
            webView.getSettings().setUserAgentString(contains
                    ? "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
                    : "");
        }
    }

    /**
     * Shows at most one download dialog: a new one is built only when none exists or the old one
     * is no longer showing. It uses MainActivity.instance as the context and does nothing when
     * that is null. Each new dialog gets the current videoInfo and a fresh click listener.
     */
    public final void showDownloadDialog() {
        Dialog shownDialog = this.downloadDialog;
        if (shownDialog == null || !shownDialog.isShowing()) {
            if (MainActivity.instance != null) {
                this.downloadDialog = new DownloadDialog(MainActivity.instance, this.videoInfo);
                this.downloadDialog.Myshow();
                this.downloadDialog.setOnclickListner(new DownloadDialogClickListener());
            }
        }
    }

    /**
     * Posts RippleStopRunnable with code 1 to run 300 ms later, then starts WhatsAppActivity at
     * once, so the runnable fires after the new activity has been launched.
     */
    public final void openWhatsApp() {
        new Handler().postDelayed(new RippleStopRunnable(this, 1), 300L);
        startActivity(new Intent(this.activity, WhatsAppActivity.class));
    }

    /**
     * Switches to the home page and rebuilds its shortcut grid. The web view is loaded with
     * about:blank only if it is not already there; an original URL of null, meaning nothing loaded
     * yet, also triggers the load. The home page listeners and the adapter are rebuilt on every
     * call, so repeated calls replace rather than stack them.
     */
    public final void showHomePage() {
        if (currentWebView.getOriginalUrl() == null || !currentWebView.getOriginalUrl().equals("about:blank")) {
            currentWebView.loadUrl("about:blank");
            homePageLayout.setVisibility(View.VISIBLE);
            webViewContainer.setVisibility(View.GONE);
        }
        this.searchToolbar.setVisibility(View.GONE);
        this.pageProgress.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) homePageLayout.findViewById(R.id.ib_home_page_tabs);
        relativeLayout.setOnClickListener(new MainMenuClickListener());
        ((ImageView) homePageLayout.findViewById(R.id.ib_home_page_menu)).setOnClickListener(new HomeMenuClickListener(this));
        EditText editText = (EditText) homePageLayout.findViewById(R.id.et_home_page_seach);
        RelativeLayout relativeLayout2 = (RelativeLayout) homePageLayout.findViewById(R.id.rel_search_main);
        editText.setClickable(false);
        relativeLayout2.setOnClickListener(new HomeSearchClickListener(this));
        this.urlInput.setText("");
        this.eventTracker = new EventTracker(getActivity());
        // The three lists are read separately from EventTracker under different keys; they are
        // parallel, so entry i of each describes the same shortcut.
        this.shortcutTitles = this.eventTracker.getList("getTitle");
        this.shortcutCodes = this.eventTracker.getList("getBitmap");
        this.shortcutUrls = this.eventTracker.getList("getArray");
        this.eventTracker = new EventTracker(getActivity());
        homeTabsRecycler = (RecyclerView) homePageLayout.findViewById(R.id.RecyclerHomeTabs);
        homeTabsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeTabsRecycler.setHasFixedSize(true);
        // Mode 0 is MODE_PRIVATE. A missing key reads as true. This method only reads
        // "first_time12" and never writes it, so the reset below repeats on every call until other
        // code sets the flag to false.
        if (MyApplication.appContext.getSharedPreferences("myfirst_prefff", 0).getBoolean("first_time12", true)) {
            EventTracker tracker = this.eventTracker;
            if (tracker != null) {
                // Clears everything in the tracker's preferences, not just the three shortcut
                // lists.
                tracker.preferences.edit().clear().apply();
            }
            this.shortcutTitles.clear();
            this.shortcutCodes.clear();
            this.shortcutUrls.clear();
            // On a first run the grid holds only the "Add More" entry, with code "ad" and the same
            // text as its URL.
            this.shortcutTitles.add("Add More");
            this.shortcutCodes.add("ad");
            this.shortcutUrls.add("Add More");
        }
        // All three lists are reversed together so index i still matches across title, code and
        // URL. The last stored entry is shown first.
        Collections.reverse(this.shortcutTitles);
        Collections.reverse(this.shortcutCodes);
        Collections.reverse(this.shortcutUrls);
        this.pageProgress.setVisibility(View.GONE);
        homeTabsRecycler.setAdapter(new MainIconAdapter(getContext(), this.shortcutTitles, this.shortcutCodes, this.shortcutUrls, new IconClickHandler(this)));
    }

    /**
     * Back handling. When the address field holds only spaces or nothing, it goes straight to the
     * home page. When the web view is on about:blank, it goes to the home page with the field
     * cleared. Otherwise it steps back in web history while the page is visible and falls back to
     * the home page once there is no history left.
     */
    public final void handleBackPress() {
        if (!this.urlInput.getText().equals(" ") && this.urlInput.getText().toString().trim().length() != 0) {
            WebView webView = currentWebView;
            // getOriginalUrl is called without a null check here and below, so this path assumes
            // the web view has loaded something.
            if (webView != null && webView.getOriginalUrl().equals("about:blank")) {
                if (webViewContainer.getVisibility() == View.VISIBLE) {
                    currentWebView.goBack();
                    homePageLayout.setVisibility(View.GONE);
                    webViewContainer.setVisibility(View.VISIBLE);
                    this.searchToolbar.setVisibility(View.VISIBLE);
                }
                // On this path the field holds non-space text, so its length is non-zero, this
                // condition always holds, and the branch always ends on the home page with the
                // field cleared.
                if (currentWebView.getOriginalUrl().equals("about:blank") || this.urlInput.getText().length() != 0) {
                    this.urlInput.setText("");
                    webViewContainer.setVisibility(View.GONE);
                    homePageLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (webViewContainer.getVisibility() == View.VISIBLE) {
                // Resumes the web view before going back, since onResume skips resuming it while
                // another container is on screen.
                if (instance != null) {
                    WebView webView2 = currentWebView;
                    if (webView2 != null) {
                        webView2.onResume();
                    }
                }
                if (currentWebView.canGoBack()) {
                    currentWebView.goBack();
                } else {
                    homePageLayout.setVisibility(View.VISIBLE);
                    webViewContainer.setVisibility(View.GONE);
                    showHomePage();
                }
            }
            // A page whose original URL is about:blank also lands on the home page after the
            // history step above.
            if (currentWebView.getOriginalUrl().equals("about:blank") || this.urlInput.getText().equals("")) {
                homePageLayout.setVisibility(View.VISIBLE);
                webViewContainer.setVisibility(View.GONE);
                showHomePage();
            }
            return;
        }
        homePageLayout.setVisibility(View.VISIBLE);
        webViewContainer.setVisibility(View.GONE);
        showHomePage();
    }

    /**
     * Shows the tab at MainActivity.tabIndex. The switch to that tab only happens when the current
     * web view still has a parent; a view that is already detached stays current. The tab is then
     * added at index 0 of the container, below its other children. It ends on the home page for
     * about:blank and otherwise shows the toolbar with the page URL.
     */
    public final void showCurrentTab() {
        if (currentWebView.getParent() != null) {
            ((ViewGroup) currentWebView.getParent()).removeView(currentWebView);
            currentWebView = (BrowserWebView) MainActivity.pendingItems.get(MainActivity.tabIndex);
        }
        this.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
        this.loading = false;
        this.loaded = true;
        try {
            if (currentWebView.getParent() != null) {
                ((ViewGroup) currentWebView.getParent()).removeView(currentWebView);
            }
            this.downloadButton.setVisibility(View.GONE);
            webViewContainer.addView(currentWebView, 0);
        } catch (Exception e) {
            webViewContainer.removeAllViews();
            this.downloadButton.setVisibility(View.GONE);
            webViewContainer.addView(currentWebView, 0);
            throw new RuntimeException(e);
        }
        if (currentWebView.getUrl().equals("about:blank")) {
            webViewContainer.setVisibility(View.GONE);
            homePageLayout.setVisibility(View.VISIBLE);
            showHomePage();
            return;
        }
        this.searchToolbar.setVisibility(View.VISIBLE);
        webViewContainer.setVisibility(View.VISIBLE);
        homePageLayout.setVisibility(View.GONE);
        this.urlInput.setText(currentWebView.getUrl());
    }

    /**
     * With no web view it only shows a toast. On about:blank with text in the field, it clears the
     * field and shows the home page without reloading. In every other case it calls showHomePage,
     * which loads about:blank, and then clears the field.
     */
    public final void clearUrl() {
        WebView webView = currentWebView;
        if (webView == null) {
            Context context = this.activity;
            Toast.makeText(context, context.getResources().getString(R.string.toast_something), 0).show();
        } else if (webView.getOriginalUrl().equals("about:blank") && this.urlInput.getText().length() != 0) {
            this.urlInput.setText("");
            webViewContainer.setVisibility(View.GONE);
            homePageLayout.setVisibility(View.VISIBLE);
        } else {
            webViewContainer.setVisibility(View.GONE);
            homePageLayout.setVisibility(View.VISIBLE);
            showHomePage();
            this.urlInput.setText("");
        }
    }

    /**
     * Uses MainActivity.instance for both context and strings, so it needs that activity to exist.
     * There is only a positive button, and it is handled by ConfirmClickListener with code 2.
     */
    public final void showWarningDialog() {
        new AlertDialog.Builder(MainActivity.instance).setTitle(MainActivity.instance.getResources().getString(R.string.str_warning)).setMessage(MainActivity.instance.getResources().getString(R.string.str_msg_w)).setPositiveButton(MainActivity.instance.getResources().getString(R.string.str_confirm), new ConfirmClickListener(this, 2)).create().show();
    }

    /**
     * The new tab is bound to this fragment but is not added to MainActivity.pendingItems or the
     * container; callers do both.
     */
    public final BrowserWebView createWebView() {
        return new BrowserWebView(getActivity(), this);
    }

    /**
     * A single space is a signal, not a URL: it opens an empty address bar, focuses it and shows
     * the keyboard (2 is SHOW_FORCED). Any other string is loaded as given, with image loading
     * turned off when FocusUtils reports image blocking. The field shows the raw string, and the
     * progress bar starts at 10. The screen switches to the page even when there is no web view.
     */
    public final void loadUrl(String str) {
        if (str.equals(" ")) {
            homePageLayout.setVisibility(View.GONE);
            webViewContainer.setVisibility(View.VISIBLE);
            this.urlInput.setText("");
            this.searchToolbar.setVisibility(View.VISIBLE);
            ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInputFromWindow(this.urlInput.getApplicationWindowToken(), 2, 0);
            this.urlInput.requestFocus();
            this.urlInput.setCursorVisible(true);
            return;
        }
        WebView webView = currentWebView;
        if (webView != null) {
            webView.getSettings().setLoadsImagesAutomatically(!FocusUtils.isImageBlockingEnabled(this.activity));
            currentWebView.loadUrl(str);
            currentWebView.requestFocus();
        }
        this.urlInput.setText(str);
        this.pageProgress.setVisibility(View.VISIBLE);
        this.pageProgress.setProgress(10);
        homePageLayout.setVisibility(View.GONE);
        webViewContainer.setVisibility(View.VISIBLE);
        this.searchToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Flags 0 hides the keyboard whether it was shown on request or forced.
     */
    public final void hideKeyboard(View view) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override // com.drasavik.storydownloader.download.interact
    public final void onAudioSourcesItercept(String str, String str2) {
        // The first argument is stored as is, with no parsing, and the second is ignored. This
        // callback does not activate the download button.
        currentUrl = str;
        Ajax.title = "";
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Only the static reference is cleared. The tabs stay in MainActivity.pendingItems and are
     * found again by the next onCreateView. The listener is unregistered before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        currentWebView = null;
        View view = this.downloadButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        currentUrl = null;
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    // The "his_url" that BookmarkHistoryActivity returns to the menu's bookmarks and history items.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold. A missing "his_url" extra is ignored, and the value goes
        // to loadUrl unchanged, so a single space would open the empty address bar.
        if (requestCode == BookmarksClickListener.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("his_url") != null) {
            loadUrl(data.getStringExtra("his_url"));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses only the tab on screen; other tabs in the list are not paused here.
        WebView webView = currentWebView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000 is handled, and only a denial of the first permission shows a
        // toast. An empty result array, as happens when the request is interrupted, and a grant
        // both do nothing here.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this.activity, "Permition Denied", 0).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = currentWebView;
        if (webView != null) {
            MainActivity mainActivity = MainActivity.instance;
            // The web view is resumed only when MainActivity exists and both its finish and
            // download containers are hidden, so a page does not resume behind those screens.
            if (mainActivity != null && mainActivity.finishFragmentContainer.getVisibility() == View.GONE && MainActivity.instance.downloadFragmentContainer.getVisibility() == View.GONE) {
                webView.onResume();
            }
        }
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Called for any preference key, and rereads HomePageKey each time. The current value is
        // the default, so removing the key leaves homePageUrl unchanged.
        homePageUrl = sharedPreferences.getString("HomePageKey", homePageUrl);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override // com.drasavik.storydownloader.download.interact
    public final void onVideoSourcesItercept(String str, String str2) {
        if (str.startsWith("[")) {
            str = str.replace("[", "");
        }
        String replace = str.replace("]", "");
        String[] split = replace.split(",");
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].replace("\"", "");
        }
        currentUrl = split[0];
    }

    @Override // com.drasavik.storydownloader.download.interact
    public final void onVideoSrcItercept(String str, String str2) {
        if (str.contains(".mp4")) {
            currentUrl = str.replace("[", "").replace("]", "");
            videoUrl = currentUrl;
            this.downloadArrow.setSelected(true);
            activateDownloadButton();
        }
        Ajax.title = "";
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Builds the browser view and chooses which tab to show. There are three cases: no tab
        // list yet, an empty list, or an existing list. Arguments "url" and "addNewTab" and
        // MainActivity.pendingLink decide between a blank tab, a tab loading a URL, and restoring
        // the selected tab.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String string = defaultSharedPreferences.getString("downloadLimitKey", "1");
        if (string != null) {
            Integer.parseInt(string);
        }
        // Assigned before any tab work, so listeners and the tabs created below can already reach
        // this fragment.
        instance = this;
        homePageUrl = defaultSharedPreferences.getString("HomePageKey", "https://www.google.com");
        // Paired with the unregister call in onDestroy.
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        AppSettings.applySavedLanguage(getContext());
        View inflate = layoutInflater.inflate(R.layout.fragment_browse, viewGroup, false);
        this.searchToolbar = (RelativeLayout) inflate.findViewById(R.id.tool_bar_search);
        homePageLayout = (RelativeLayout) inflate.findViewById(R.id.layout_browser_home_page);
        this.adsLayout = (RelativeLayout) homePageLayout.findViewById(R.id.adsLayout);
        this.bigNativeLayout = (LinearLayout) this.adsLayout.findViewById(R.id.linBigNative);
        this.adPlaceholder = (FrameLayout) this.adsLayout.findViewById(R.id.fl_adplaceholder);
        this.nativeShimmer = (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer_container_native);
        // The native ad loads only when homeAdsShow is exactly "yes"; any other value hides the ad
        // container.
        if (AppSettings.homeAdsShow.equals("yes")) {
            this.bigNativeLayout.setVisibility(View.VISIBLE);
            AperoMainAdClass.getInstance().loadBigNativeAd(requireActivity(), AppSettings.nativeAdUnitId2, R.layout.custom_native_admob_free_size, this.adPlaceholder, this.nativeShimmer);
        } else {
            this.bigNativeLayout.setVisibility(View.GONE);
        }
        // On the first view built after the splash, any tabs and web view left in static fields
        // are dropped. The flag is then reset, so later re-creations keep their tabs.
        if (MainActivity.splashFinished) {
            MainActivity.splashFinished = false;
            ArrayList arrayList = MainActivity.pendingItems;
            if (arrayList != null && arrayList.size() != 0) {
                MainActivity.pendingItems.clear();
            }
            if (currentWebView != null) {
                currentWebView = null;
            }
        }
        this.tabCountText = (TextView) inflate.findViewById(R.id.txt_tabno);
        // One bridge per view creation. It is attached under the name "MyBridg" to whichever tab
        // ends up current.
        Ajax ajax = new Ajax(MainActivity.instance, this);
        Bundle arguments = getArguments();
        this.activity = getActivity();
        this.tabsButton = (RelativeLayout) inflate.findViewById(R.id.ib_home_page_tabs1);
        this.menuButton = (ImageView) inflate.findViewById(R.id.ib_home_page_menu1);
        this.tabCountText1 = (TextView) inflate.findViewById(R.id.txt_tabno1);
        this.urlInput = (EditText) inflate.findViewById(R.id.et_url_to_load);
        webViewContainer = (FrameLayout) inflate.findViewById(R.id.web_view_container);
        this.pageProgress = (ProgressBar) inflate.findViewById(R.id.pb_page_loading);
        this.homeSearchButton = (ImageView) inflate.findViewById(R.id.ib_home_search);
        this.refreshButton = (ImageView) inflate.findViewById(R.id.ib_browse_search_stop_refresh_clear);
        this.downloadButton = (RelativeLayout) inflate.findViewById(R.id.download_btn);
        this.menuButton.setOnClickListener(new BrowserMenuClickListener(this));
        this.tabsButton.setOnClickListener(new TabsClickListener());
        this.homeSearchButton.setOnClickListener(new SearchButtonClickListener(this, inflate));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.download_btn_arrow);
        this.downloadTextLayout = (LinearLayout) inflate.findViewById(R.id.txt_down);
        this.ripple = (RippleBackground) inflate.findViewById(R.id.layout_ripplepulse);
        this.downloadTextLayout.setOnClickListener(new DownloadTextClickListener(this));
        this.downloadArrow = imageView;
        ViewUtils.applyPressedEffect(imageView);
        this.downloadArrow.setOnClickListener(new DownloadArrowClickListener(this));
        this.refreshButton.setOnClickListener(new RefreshClickListener(this));
        this.urlInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The launcher's results go to AdDismissCallback with code 24.
        this.permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AdDismissCallback(this, 24));
        ArrayList arrayList2 = MainActivity.pendingItems;
        if (arrayList2 == null) {
            MainActivity.pendingItems = new ArrayList<>();
            // A first launch with no arguments and no pending link gets a single blank tab on the
            // home page. Otherwise the new list gets one tab, which loads pendingLink when that is
            // set and non-empty.
            if (arguments == null && MainActivity.pendingLink == null) {
                MainActivity.pendingItems.add(createWebView());
                if (MainActivity.pendingItems != null) {
                    this.tabCountText.setText("" + MainActivity.pendingItems.size());
                    this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                }
                currentWebView = (BrowserWebView) MainActivity.pendingItems.get(0);
                webViewContainer.addView(currentWebView, 0);
                webViewContainer.setVisibility(View.GONE);
                homePageLayout.setVisibility(View.VISIBLE);
                showHomePage();
            } else {
                webViewContainer.removeView(currentWebView);
                BrowserWebView addedTab = createWebView();
                currentWebView = addedTab;
                MainActivity.pendingItems = new ArrayList<>();
                MainActivity.pendingItems.add(addedTab);
                if (MainActivity.pendingItems != null) {
                    this.tabCountText.setText("" + MainActivity.pendingItems.size());
                    this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                }
                MainActivity.tabIndex = MainActivity.pendingItems.indexOf(addedTab);
                webViewContainer.addView(currentWebView, 0);
                BrowserWebView currentTab = currentWebView;
                if (currentTab != null) {
                    currentTab.requestFocus();
                }
                String str = MainActivity.pendingLink;
                if (str != null && !str.equals("")) {
                    addedTab.loadUrl(MainActivity.pendingLink);
                }
            }
        } else if (arrayList2.size() == 0) {
            BrowserWebView addedTab;
            // A "url" argument opens that URL in a fresh single-tab list. If it is about:blank,
            // the tab is replaced with a new blank one shown on the home page.
            if (arguments != null && arguments.containsKey("url")) {
                currentWebView = createWebView();
                MainActivity.pendingItems = new ArrayList<>();
                if (arguments.getString("url") != null) {
                    currentWebView.loadUrl(arguments.getString("url"));
                    currentUrl = arguments.getString("url");
                }
                // currentUrl is read without a null check, so this step needs a non-null "url"
                // value or an earlier currentUrl.
                if (!currentUrl.equals("about:blank")) {
                    MainActivity.pendingItems.add(currentWebView);
                    if (MainActivity.pendingItems != null) {
                        this.tabCountText.setText("" + MainActivity.pendingItems.size());
                        this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                    }
                    MainActivity.tabIndex = MainActivity.pendingItems.indexOf(currentWebView);
                    // The tab was just added at this index, so selectedTab is the same object as
                    // currentWebView.
                    BrowserWebView selectedTab = (BrowserWebView) MainActivity.pendingItems.get(MainActivity.tabIndex);
                    if (selectedTab.getParent() != null) {
                        ((ViewGroup) currentWebView.getParent()).removeView(currentWebView);
                    }
                    webViewContainer.addView(currentWebView, 0);
                    currentWebView = selectedTab;
                    selectedTab.requestFocus();
                    this.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
                    this.loading = false;
                    this.loaded = true;
                    this.urlInput.setText(currentWebView.getUrl());
                    currentWebView.setCurruntInstanceOfBrowserFragment(this);
                    currentWebView.addJavascriptInterface(ajax, "MyBridg");
                    // Returns early after the same bridge wiring as the end of the method, because
                    // this path skips the shared tail.
                    return inflate;
                }
                webViewContainer.removeView(currentWebView);
                addedTab = createWebView();
                currentWebView = addedTab;
                MainActivity.pendingItems.add(addedTab);
                if (MainActivity.pendingItems != null) {
                    this.tabCountText.setText("" + MainActivity.pendingItems.size());
                    this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                }
            } else {
                webViewContainer.removeView(currentWebView);
                addedTab = createWebView();
                currentWebView = addedTab;
                MainActivity.pendingItems.add(addedTab);
                if (MainActivity.pendingItems != null) {
                    this.tabCountText.setText("" + MainActivity.pendingItems.size());
                    this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                }
            }
            // The list held at most this one tab, so the index is always 0 here.
            MainActivity.tabIndex = MainActivity.pendingItems.indexOf(addedTab);
            webViewContainer.addView(currentWebView, 0);
            webViewContainer.setVisibility(View.GONE);
            homePageLayout.setVisibility(View.VISIBLE);
            showHomePage();
        } else {
            // With existing tabs, "addNewTab" set to true appends a tab and makes it current; that
            // tab loads "url" if given and otherwise shows the home page. Without the flag, the
            // previously selected tab is restored.
            if (arguments != null && arguments.containsKey("addNewTab") && arguments.getBoolean("addNewTab", false)) {
                webViewContainer.removeView(currentWebView);
                BrowserWebView addedTab = createWebView();
                currentWebView = addedTab;
                MainActivity.pendingItems.add(addedTab);
                if (MainActivity.pendingItems != null) {
                    this.tabCountText.setText("" + MainActivity.pendingItems.size());
                    this.tabCountText1.setText("" + MainActivity.pendingItems.size());
                }
                MainActivity.tabIndex = MainActivity.pendingItems.indexOf(addedTab);
                webViewContainer.addView(currentWebView, 0);
                BrowserWebView currentTab = currentWebView;
                if (currentTab != null) {
                    currentTab.requestFocus();
                }
                if (arguments.containsKey("url")) {
                    if (arguments.getString("url") != null) {
                        addedTab.loadUrl(arguments.getString("url"));
                        currentUrl = arguments.getString("url");
                    }
                } else {
                    webViewContainer.setVisibility(View.GONE);
                    homePageLayout.setVisibility(View.VISIBLE);
                    showHomePage();
                }
            }
            // Every existing-list path reselects the tab at tabIndex. A tab added just above is
            // already in the container, so it is detached and added again at index 0 rather than
            // added twice.
            currentWebView = (BrowserWebView) MainActivity.pendingItems.get(MainActivity.tabIndex);
            if (currentWebView.getParent() != null) {
                ((ViewGroup) currentWebView.getParent()).removeView(currentWebView);
            }
            this.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
            this.loading = false;
            this.loaded = true;
            webViewContainer.addView(currentWebView, 0);
            // getUrl is called without a null check, so a restored tab must have loaded something,
            // at least about:blank from showHomePage.
            if (!currentWebView.getUrl().equals("about:blank")) {
                this.urlInput.setText(currentWebView.getUrl());
            } else {
                webViewContainer.setVisibility(View.GONE);
                homePageLayout.setVisibility(View.VISIBLE);
                showHomePage();
            }
        }
        // Only the current tab is pointed back at this fragment and given the bridge here; other
        // tabs in the list keep whatever they were given before.
        currentWebView.setCurruntInstanceOfBrowserFragment(this);
        currentWebView.addJavascriptInterface(ajax, "MyBridg");
        return inflate;
    }
}
