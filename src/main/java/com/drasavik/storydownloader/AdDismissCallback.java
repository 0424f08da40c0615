/*
 * One class serves three callback interfaces. It picks its action from the code given at
 * construction and acts on host. Close_IsAds runs after an interstitial closes, onActivityResult
 * runs after the folder picker, and then runs as a step in a task chain. host must be of the type
 * its code expects, or the cast throws ClassCastException.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * What follows an interstitial, by code: 17 leaves BookmarkHistoryActivity; 18 (the right PIN)
 * opens the private folder.
 */
public class AdDismissCallback implements Gl_inter_ads.onAdsClose, ActivityResultCallback<ActivityResult>,
        SuccessContinuation {
    public final Object host;
    public final int code;

    public AdDismissCallback(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void Close_IsAds() {
        // Codes not listed fall to default and do nothing.
        switch (this.code) {
            case 17:
                ((BookmarkHistoryActivity) this.host).finish();
                break;
            case 18:
                // The right PIN: on to the private folder.
                Activity lockScreen = (Activity) this.host;
                lockScreen.startActivity(new Intent(lockScreen, PrivateVideoActivity.class));
                // Finishing the lock screen keeps it off the back stack, so going back from the
                // private folder does not return to the PIN.
                lockScreen.finish();
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                // Back from PrivateVideoActivity, SavedActivity, SavedImageActivity,
                // WallpaperImageActivity, WpImageDisplayActivity.
                ((Activity) this.host).finish();
                break;
            default:
                break;
        }
    }

    /**
     * 24: the folder picker of BrowserFragment's WhatsApp permission dialog has answered.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other code ignores the result.
        if (this.code == 24) {
            PermissionOkListener.onTreePicked((BrowserFragment) this.host, result);
        }
    }

    /**
     * 15 (library: Firebase Remote Config's fetch): once the fetched configs are stored, the fetch
     * response (host) is the result.
     */
    @Override
    public Task then(Object stored) {
        // The stored argument is not read. Tasks.forResult gives an already completed task, so the
        // next step of the chain runs with host at once.
        return Tasks.forResult(this.host);
    }
}
