/*
 * Click handler for the wallpaper screen in which mode selects the action. Modes 0 and 1 show an
 * interstitial ad with an AdCloseListener built with the same mode. Any other mode retries
 * loading. The retry checks the network, hides the reload button and the no-internet layout, and
 * enqueues a token request whose result goes to TokenCallback. When offline it shows a no-internet
 * toast instead. Each activity field it needs is checked, and an unset field raises Kotlin's
 * uninitialized-property exception.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WallpaperActivity;
import com.drasavik.storydownloader.retrifit.APIInterface;

public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the two ad paths; any other value selects the retry path.
     */
    public final int mode;

    public final WallpaperActivity activity;

    public WallpaperClickListener(WallpaperActivity wallpaperActivity, int mode) {
        this.mode = mode;
        this.activity = wallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The third argument is 0 in both ad modes; only the listener's mode differs
                // between them.
                Gl_inter_ads.GoogleIntrestial(this.activity, AppSettings.interstitialAdUnitId, 0, new AdCloseListener(this.activity, 0));
                return;
            case 1:
                WallpaperActivity wallpaperActivity = this.activity;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                Gl_inter_ads.GoogleIntrestial(wallpaperActivity, AppSettings.interstitialAdUnitId, 0, new AdCloseListener(wallpaperActivity, 1));
                return;
            default:
                WallpaperActivity wallpaperActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(wallpaperActivity2, "this$0");
                // When offline, nothing is hidden and no request is sent; only the toast is shown.
                if (AppSettings.isNetworkAvailable(wallpaperActivity2)) {
                    View view2 = wallpaperActivity2.reloadButton;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btn_reload");
                        // throwUninitializedPropertyAccessException always throws, so this throw
                        // never runs.
                        throw null;
                    } else {
                        // Both retry views are hidden before the token request is sent.
                        view2.setVisibility(View.GONE);
                        View view3 = wallpaperActivity2.noInternetLayout;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                            APIInterface wallpaperApi = wallpaperActivity2.apiInterface;
                            if (wallpaperApi != null) {
                                // The request runs asynchronously and TokenCallback handles its
                                // response or failure, so the click returns right after
                                // enqueueing.
                                wallpaperApi.gettoken().enqueue(new TokenCallback(wallpaperActivity2));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("apiInterface");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lin_no_internet");
                            throw null;
                        }
                    }
                } else {
                    AppSettings.showToast(wallpaperActivity2, wallpaperActivity2.getResources().getString(R.string.no_internet));
                    return;
                }
        }
    }
}
