/*
 * Runs the splash screen's next step. With network it shows the update dialog, goes straight to
 * the next screen, or shows a splash ad. Without network it shows a no-internet dialog unless the
 * activity is finishing.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.activityy.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        if (SplashActivity.isNetworkAvailable(splashActivity)) {
            // A pending update takes priority over both the ad and navigation.
            if (AppSettings.updateNow.equals("yes")) {
                VidSplashOpenAdsManager.isShowingSplashAd = true;
                AdsConfig.showUpdateDialog();
                return;
            } else if (VidSplashOpenAdsManager.splashIsLoadingAd || !VidSplashOpenAdsManager.isAdAvailable() || !AppSettings.ratingEnabled.matches("yes") || AppSettings.isPurchased) {
                SplashActivity.navigateToNextScreen(splashActivity);
                return;
            } else {
                VidSplashOpenAdsManager.showSplashAdIfAvailable(splashActivity, new SplashAdCallback());
                return;
            }
        }
        // This avoids showing a dialog on an activity that is already finishing.
        if (splashActivity.isFinishing()) {
            return;
        }
        splashActivity.showNoInternetDialog();
    }
}
