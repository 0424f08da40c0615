/*
 * Runs when the WhatsApp permission dialog is cancelled rather than confirmed.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.DialogInterface;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * BrowserFragment's WhatsApp permission dialog closed by back: the refusal toast toast_perm_re_wp.
 */
public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final BrowserFragment fragment;
    public final int kind;

    public PermissionCancelListener(BrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Clears the app-open ad flag first, then shows the refusal toast.
        VidAppOpenManagerClass.isShowingAppAd = false;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the cancel arrives.
        Context context = fragment.requireContext();
        AppSettings.showToast(context, context.getResources().getString(R.string.toast_perm_re_wp));
    }
}
