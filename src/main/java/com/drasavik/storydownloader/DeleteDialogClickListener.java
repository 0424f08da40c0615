/*
 * Carries out one of three browser data wipes, chosen by mode, once the user confirms, then shows
 * the same deletion toast for all of them.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.drasavik.storydownloader.activityy.SettingActivity1;

/**
 * The delete button of the settings' confirm dialogs: mode 0 clears the cookies, 1 the browser
 * cache and the history, 2 the history.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SettingActivity1 activity;
    public final int mode;

    public DeleteDialogClickListener(Dialog dialog, SettingActivity1 activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        switch (this.mode) {
            case 0:
                // With a null callback the removal result is not reported; flush then writes the
                // cookie change to storage.
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                break;
            case 1:
                // Creates a throwaway WebView only to call clearCache(true), which also removes
                // cached files on disk.
                new WebView(this.activity).clearCache(true);
                // Deletes every row of HistoryTable, since the where clause is null.
                new HistoryDbHelper(this.activity, 1).getWritableDatabase().delete("HistoryTable", null, null);
                break;
            // Any mode other than 0 and 1 ends up here.
            default:
                new HistoryDbHelper(this.activity, 1).getWritableDatabase().delete("HistoryTable", null, null);
                break;
        }
        AppSettings.showToast(this.activity, this.activity.getResources().getString(R.string.toast_delte));
    }
}
