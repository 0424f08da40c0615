/*
 * Click handler that closes the dialog it holds, clears the static app-open-ad showing flag and
 * shows a permission toast using the host fragment's activity as context.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

public final class DismissToastListener implements View.OnClickListener {

    public final BrowserFragment fragment;

    public final Dialog dialog;

    public DismissToastListener(BrowserFragment browserFragment, Dialog dialog) {
        this.fragment = browserFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // Cleared only after the dialog is dismissed.
        VidAppOpenManagerClass.isShowingAppAd = false;
        Context hostActivity = this.fragment.activity;
        // Duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.toast_perm_re_wp), 0).show();
    }
}
