/*
 * Completion listener for the splash ad.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * Given to the splash ad that SplashRunnable shows: once the ad is done the splash counts as
 * navigated, as with the ad shown straight from its load.
 */
public final class SplashAdCallback implements VidSplashOpenAdsManager.OnShowAdCompleteListener {

    @Override
    public final void onShowAdComplete() {
        // Only the static navigated flag changes here; this method starts no activity.
        SplashActivity.navigated = true;
    }
}
