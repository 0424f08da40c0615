/*
 * Handles clicks for many MainActivity controls in one listener, choosing the action by the
 * actionId fixed at construction. The actions are: closing the app from the exit or permission
 * dialog, switching tabs after an interstitial ad, and adding a browser tab. They also cover
 * moving forward, going back, clearing the URL, opening system settings, completing an app update,
 * and sending the user to the store page after rating. Most cases work through static state shared
 * with BrowserFragment and MainActivity, such as the open tab list, the current tab index and the
 * current WebView. Those cases assume the browser fragment's views already exist.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.activityy.MainActivity;

import java.util.ArrayList;

public final class MainActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MainActivity activity = this.activity;
        switch (actionId) {
            case 0: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                VidAppOpenManagerClass.isShowingAppAd = false;
                VidSplashOpenAdsManager.Vid_appOpenAd = null;
                if (!AppSettings.isAdShowing) {
                    AppSettings.isLoadingAds = true;
                }
                Dialog dialog = activity.exitDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, so the whole app UI exits, not just MainActivity.
                activity.finishAffinity();
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String unitId = AppSettings.interstitialAdUnitId;
                // Cases 1 and 2 differ only in the number given to TabSwitchListener, which is
                // passed with the ad unit id to Gl_inter_ads.
                Gl_inter_ads.GoogleIntrestial(activity, unitId, 0, new TabSwitchListener(activity,2));
                return;
            }

            case 2: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                String unitIdStatus = AppSettings.interstitialAdUnitId;

                Gl_inter_ads.GoogleIntrestial(activity, unitIdStatus, 0, new TabSwitchListener(activity,3));
                return;
            }

            case 3: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The finished tab opens only while its container is hidden.
                if (activity.getFinishFragmentContainer().getVisibility() == View.GONE) {
                    activity.resetBottomTabs();
                    if (BrowserFragment.instance != null && BrowserFragment.currentWebView != null) {
                        WebView currentTabView = BrowserFragment.currentWebView;
                        if (currentTabView != null) {
                            // WebView.onPause halts extra work in the visible page, such as
                            // animations, before the ad and the tab change.
                            currentTabView.onPause();
                        }
                    }
                    String adUnitIdDownloads = AppSettings.interstitialAdUnitId;
                    Gl_inter_ads.GoogleIntrestial(activity, adUnitIdDownloads, 0, new TabSwitchListener(activity,1));
                }
                return;
            }

            case 4: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getDrawerLayout().closeDrawers();
                ArrayList pendingItems = MainActivity.pendingItems;
                Intrinsics.checkNotNull(pendingItems);
                Resources resources;
                int stringResId;
                // The limit check runs before adding, so at most 20 tabs are open; at 20 the
                // maximum toast shows.
                if (pendingItems.size() < 20) {
                    if (BrowserFragment.instance != null) {
                        // The bundle is built here with only addNewTab set, so the check below
                        // passes and the url key is absent. The new tab therefore opens on the
                        // home page rather than loading a URL.
                        Fragment fragment = new BrowserFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("addNewTab", true);
                        fragment.setArguments(bundle);
                        BrowserFragment browserFragment = BrowserFragment.instance;

                        if (bundle.containsKey("addNewTab") && bundle.getBoolean("addNewTab", false)) {
                            // The old tab's view leaves the container but stays in pendingItems,
                            // so it can be shown again later.
                            BrowserFragment.webViewContainer.removeView(BrowserFragment.currentWebView);
                            BrowserWebView newWebView = browserFragment.createWebView();
                            BrowserFragment.currentWebView = newWebView;
                            MainActivity.pendingItems.add(newWebView);
                            if (MainActivity.pendingItems != null) {
                                (browserFragment.tabCountText).setText("" + MainActivity.pendingItems.size());
                                (browserFragment.tabCountText1).setText("" + MainActivity.pendingItems.size());
                            }
                            // The new view was appended, so its index is size minus one. With
                            // three tabs open, the add makes four and tabIndex becomes 3.
                            MainActivity.tabIndex = MainActivity.pendingItems.indexOf(newWebView);
                            BrowserFragment.webViewContainer.addView(BrowserFragment.currentWebView, 0);
                            View currentView = BrowserFragment.currentWebView;
                            if (currentView != null) {
                                currentView.requestFocus();
                            }
                            if (bundle.containsKey("url")) {
                                if (bundle.getString("url") != null) {
                                    newWebView.loadUrl(bundle.getString("url"));
                                    BrowserFragment.currentUrl = bundle.getString("url");
                                }
                            } else {
                                BrowserFragment.webViewContainer.setVisibility(View.GONE);
                                BrowserFragment.homePageLayout.setVisibility(View.VISIBLE);
                                browserFragment.showHomePage();
                            }
                        }

                        // Show the tab at the current index
                        BrowserFragment.currentWebView = (BrowserWebView) MainActivity.pendingItems.get(MainActivity.tabIndex);
                        // addView throws IllegalStateException if the child already has a parent.
                        // The view fetched at tabIndex is the one just added, so it is detached
                        // first and then re-added at index 0.
                        if (BrowserFragment.currentWebView.getParent() != null) {
                            ((ViewGroup) BrowserFragment.currentWebView.getParent()).removeView(BrowserFragment.currentWebView);
                        }
                        // The new tab is shown as finished loading, not in progress.
                        browserFragment.refreshButton.setImageResource(R.drawable.ic_refresh_black_24dp);
                        browserFragment.loading = false;
                        browserFragment.loaded = true;
                        BrowserFragment.webViewContainer.addView(BrowserFragment.currentWebView, 0);
                        if (BrowserFragment.currentWebView.getUrl().equals("about:blank")) {
                            BrowserFragment.webViewContainer.setVisibility(View.GONE);
                            BrowserFragment.homePageLayout.setVisibility(View.VISIBLE);
                            browserFragment.showHomePage();
                        } else {
                            browserFragment.urlInput.setText(BrowserFragment.currentWebView.getUrl());
                        }
                    }
                    // The add-tab toast follows only from the count check, so it also appears when
                    // BrowserFragment.instance is null and no tab was created.
                    resources = activity.getResources();
                    stringResId = R.string.toast_add_tab;
                }
                else {
                    resources = activity.getResources();
                    stringResId = R.string.toast_maximum;
                }
                Toast.makeText(activity, resources.getText(stringResId), Toast.LENGTH_SHORT).show();
                return;
            }

            case 5: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getDrawerLayout().closeDrawers();
                // The cast assumes fragment_container currently holds a BrowserFragment. Here the
                // fragment is only used for its activity when there is no current WebView.
                BrowserFragment browserFragment5 = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                Intrinsics.checkNotNull(browserFragment5);

                WebView webView = BrowserFragment.currentWebView;

                if (webView != null) {
                    // Forward navigation applies only while the WebView container is shown.
                    if (webView.canGoForward() && BrowserFragment.webViewContainer.getVisibility() == View.VISIBLE) {
                        BrowserFragment.currentWebView.goForward();
                    }
                    return;
                }

                // With no current WebView, a generic toast is shown through the fragment's
                // activity instead.
                Context hostActivity = browserFragment5.activity;
                String string = hostActivity.getResources().getString(R.string.toast_something);
                Toast.makeText(hostActivity, string, Toast.LENGTH_SHORT).show();
                return;
            }

            case 6: {

                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.getDrawerLayout().closeDrawers();
                // Cases 5 to 7 share the same start: close the drawer, then find the
                // BrowserFragment in fragment_container before acting on it.
                BrowserFragment browserFragment6 = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                Intrinsics.checkNotNull(browserFragment6);

                browserFragment6.handleBackPress();
                return;
            }

            case 7: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getDrawerLayout().closeDrawers();
                BrowserFragment browserFragment7 = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                Intrinsics.checkNotNull(browserFragment7);
                browserFragment7.clearUrl();
                return;
            }

            case 8: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog2 = activity.permissionDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.cancel();
                // As in case 0, finishAffinity ends the task's activities. Here the permission
                // dialog is cancelled rather than dismissed, which also runs any cancel listener
                // it has.
                activity.finishAffinity();
                return;
            }

            case 9: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog3 = activity.permissionDialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.cancel();
                // Without storage permissions, the user is sent to this app's details screen,
                // built from a package URI. Request code 1001 lets onActivityResult recognise the
                // return.
                if (!activity.hasStoragePermissions()) {
                    VidAppOpenManagerClass.isShowingAppAd = true;
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 1001);

                } else {
                    // With permissions granted, the notification settings screen opens instead,
                    // and returnedFromSettings marks the trip. The package is given under both
                    // extra keys because older Android releases read app_package while newer ones
                    // read android.provider.extra.APP_PACKAGE.
                    activity.returnedFromSettings = true;
                    VidAppOpenManagerClass.isShowingAppAd = true;
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("app_package", activity.getPackageName());
                    settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(settingsIntent);
                }
                return;
            }

            case 10: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getAppUpdateManager().completeUpdate();
                return;
            }

            // Any actionId outside 0 to 10, for example 11, lands here and runs the exit-dialog
            // rating flow.
            default: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                VidAppOpenManagerClass.isShowingAppAd = true;
                Dialog dialog4 = activity.exitDialog;
                Intrinsics.checkNotNull(dialog4);
                dialog4.dismiss();
                // ratingThreshold must exceed 3 for the warmer message: 4.0 gives the good-rating
                // text, while exactly 3.0 gives the plain one.
                String message = activity.ratingThreshold > 3.0F ? " Thanks for Good Rating.." : "Thanks for Rating..";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                try {
                    // The market scheme opens the Play Store app. If no activity handles it,
                    // ActivityNotFoundException triggers the fallback to the store's web page in a
                    // browser.
                    String uri = "market://details?id=" + activity.getPackageName();
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    activity.startActivity(marketIntent);

                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent(
                            "android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    );
                    activity.startActivity(webIntent);
                }
                return;
            }
        }

    }
}
