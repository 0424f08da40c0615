/*
 * Handles two callbacks for MainActivity: when an ad closes, Close_IsAds switches to the bottom
 * tab chosen by the action code, and onValueChanged copies a star rating into the activity. Action
 * 1 opens the finished tab, 2 the home browser tab, and any other value the downloads tab. Each
 * switch highlights its tab, replaces or resumes that tab's content and leaves exactly one of the
 * three fragment containers visible. The finished and downloads switches also clear and save a
 * badge count in AppSettings, while the home and downloads switches resume or pause
 * BrowserFragment's current WebView.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.MainActivity;

/**
 * The same instance can serve both interfaces; action only affects Close_IsAds, and onValueChanged
 * ignores it.
 */
public final class TabSwitchListener implements IntValueListener, Gl_inter_ads.onAdsClose {

    /**
     * Set once in the constructor: 1 selects finished, 2 selects home, and every other value, such
     * as 0 or 3, selects downloads.
     */
    public final int action;
    public final MainActivity activity;

    @Override
    public final void Close_IsAds() {
        MainActivity mainActivity = this.activity;
        // The activity is read into a local once and used by all three branches.
        switch (this.action) {
            case 1:
                // Resets AppSettings.finishBadgeCount to 0, hides its counter view and stores the zero
                // under "finish_key" so the reset outlasts a restart.
                AppSettings.finishBadgeCount = 0;
                // Each view field is checked before use; a null one raises the
                // uninitialized-property error naming the view, and the throw null after it ends
                // the branch even if the helper returned.
                View finishCount = mainActivity.finishCountText;
                if (finishCount == null) {
                    KotlinChecks.throwUninitializedProperty("txt_finish_count");
                    throw null;
                }
                finishCount.setVisibility(View.GONE);
                // The prefs editor is fetched again for apply, so the put and the apply each go
                // through getDownloadPrefsEditor.
                mainActivity.getDownloadPrefsEditor().putInt("finish_key", AppSettings.finishBadgeCount);
                mainActivity.getDownloadPrefsEditor().apply();
                ImageView imageView2 = mainActivity.finishIcon;
                if (imageView2 == null) {
                    KotlinChecks.throwUninitializedProperty("iv_finish");
                    throw null;
                }
                imageView2.setImageResource(R.drawable.vm_ic_finished_selected);
                TextView textView2 = mainActivity.finishLabel;
                if (textView2 == null) {
                    KotlinChecks.throwUninitializedProperty("txt_finish");
                    throw null;
                }
                textView2.setTextColor(mainActivity.getResources().getColor(R.color.btn_color));
                // Case 1 has no visibility guard, so closing the ad while the finished tab already
                // shows still replaces fragment_finish with a new VideoAlbumFragment.
                VideoAlbumFragment videoAlbumFragment = new VideoAlbumFragment();
                androidx.fragment.app.FragmentTransaction finishTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                finishTransaction.replace(R.id.fragment_finish, videoAlbumFragment);
                finishTransaction.commit();
                // Exactly one of the three containers is left visible; the other actions keep the
                // same rule.
                mainActivity.getFragmentContainer().setVisibility(View.GONE);
                mainActivity.getDownloadFragmentContainer().setVisibility(View.GONE);
                mainActivity.getFinishFragmentContainer().setVisibility(View.VISIBLE);
                return;
            case 2:
                // Nothing happens, not even the highlight, when the home container is already
                // visible.
                if (mainActivity.getFragmentContainer().getVisibility() == View.GONE) {
                    if (mainActivity.openNewTabPending) {
                        // The pending flag is cleared before the tab is built, so only the first
                        // home switch after it was set opens a new tab; later ones take the resume
                        // branch.
                        mainActivity.openNewTabPending = false;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("addNewTab", true);
                        // Both "url" and "url222" carry the same blank page, and "addNewTab" tells
                        // the fragment to open a tab rather than reuse one.
                        bundle.putString("url", "about:blank");
                        bundle.putString("url222", "about:blank");
                        BrowserFragment browserFragment = new BrowserFragment();
                        browserFragment.setArguments(bundle);
                        androidx.fragment.app.FragmentTransaction homeTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                        homeTransaction.replace(R.id.fragment_container, browserFragment);
                        homeTransaction.commit();
                        // In both home branches resetBottomTabs runs before the home icon and
                        // label are set to their selected look.
                        mainActivity.resetBottomTabs();
                        ImageView imageView3 = mainActivity.homeIcon;
                        if (imageView3 == null) {
                            KotlinChecks.throwUninitializedProperty("iv_home");
                            throw null;
                        }
                        imageView3.setImageResource(R.drawable.vm_ic_home_sel);
                        TextView textView3 = mainActivity.homeLabel;
                        if (textView3 == null) {
                            KotlinChecks.throwUninitializedProperty("txt_home");
                            throw null;
                        }
                        textView3.setTextColor(mainActivity.getResources().getColor(R.color.btn_color));
                    } else {
                        mainActivity.resetBottomTabs();
                        ImageView imageView4 = mainActivity.homeIcon;
                        if (imageView4 == null) {
                            KotlinChecks.throwUninitializedProperty("iv_home");
                            throw null;
                        }
                        imageView4.setImageResource(R.drawable.vm_ic_home_sel);
                        TextView textView4 = mainActivity.homeLabel;
                        if (textView4 == null) {
                            KotlinChecks.throwUninitializedProperty("txt_home");
                            throw null;
                        }
                        textView4.setTextColor(mainActivity.getResources().getColor(R.color.btn_color));
                        // The static WebView is copied to a local and checked again before resume,
                        // since the static field can change between reads.
                        if (BrowserFragment.instance != null && BrowserFragment.currentWebView != null) {
                            WebView webView = BrowserFragment.currentWebView;
                            if (webView != null) {
                                // This resume pairs with the onPause done when the downloads tab
                                // opens.
                                webView.onResume();
                            }
                        }
                    }
                    mainActivity.getFragmentContainer().setVisibility(View.VISIBLE);
                    mainActivity.getDownloadFragmentContainer().setVisibility(View.GONE);
                    mainActivity.getFinishFragmentContainer().setVisibility(View.GONE);
                    return;
                }
                // Home is already showing, so no change is made.
                return;
            default:
                // Like case 2, this branch only acts when its container is hidden.
                if (mainActivity.getDownloadFragmentContainer().getVisibility() == View.GONE) {
                    mainActivity.resetBottomTabs();
                    ImageView imageView = mainActivity.downloadIcon;
                    if (imageView == null) {
                        KotlinChecks.throwUninitializedProperty("iv_donwload");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.vm_ic_download_selected);
                    TextView textView = mainActivity.downloadLabel;
                    if (textView == null) {
                        KotlinChecks.throwUninitializedProperty("txt_donwload");
                        throw null;
                    }
                    textView.setTextColor(mainActivity.getResources().getColor(R.color.btn_color));
                    // Clears AppSettings.downloadBadgeCount and persists it under "down_key", the same way
                    // action 1 handles "finish_key".
                    AppSettings.downloadBadgeCount = 0;
                    View downloadCount = mainActivity.downloadCountText;
                    if (downloadCount == null) {
                        KotlinChecks.throwUninitializedProperty("txt_down_count");
                        throw null;
                    }
                    downloadCount.setVisibility(View.GONE);
                    mainActivity.getDownloadPrefsEditor().putInt("down_key", AppSettings.downloadBadgeCount);
                    mainActivity.getDownloadPrefsEditor().apply();
                    if (BrowserFragment.instance != null && BrowserFragment.currentWebView != null) {
                        WebView webView = BrowserFragment.currentWebView;
                        if (webView != null) {
                            // The browser page is paused while downloads are shown and is resumed
                            // when home is chosen again without a pending new tab.
                            webView.onPause();
                        }
                    }
                    // A new AdapterHolder replaces fragment_download on every switch, so the
                    // downloads list is rebuilt instead of reused.
                    AdapterHolder adapterHolder = new AdapterHolder();
                    androidx.fragment.app.FragmentTransaction downloadTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                    downloadTransaction.replace(R.id.fragment_download, adapterHolder);
                    downloadTransaction.commit();
                    mainActivity.getFragmentContainer().setVisibility(View.GONE);
                    mainActivity.getDownloadFragmentContainer().setVisibility(View.VISIBLE);
                    mainActivity.getFinishFragmentContainer().setVisibility(View.GONE);
                    return;
                }
                // Downloads is already showing, so no change is made.
                return;
        }
    }

    @Override
    public final void onValueChanged(int stars) {
        this.activity.ratingThreshold = stars;
    }

    public TabSwitchListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }
}
