/*
 * Handles a click on the share entry of BrowserFragment's popup menu. The static popup is closed
 * first. Then, if the static web view container is visible, the address-bar text is sent through
 * the system share chooser with the app name as subject; otherwise a short toast shows instead.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

public final class ShareLinkClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public ShareLinkClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BrowserFragment.menuPopup.dismiss();
        // Any exception thrown while building or starting the share is caught and ignored, so the
        // click then has no visible effect.
        try {
            if (BrowserFragment.webViewContainer.getVisibility() == View.VISIBLE) {
                // Set on the static flag just before the chooser takes the user out of this
                // screen.
                VidAppOpenManagerClass.isShowingAppAd = true;
                String obj = this.fragment.urlInput.getText().toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                BrowserFragment browserFragment = this.fragment;
                intent.putExtra("android.intent.extra.SUBJECT", browserFragment.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", obj);
                this.fragment.startActivity(Intent.createChooser(intent, "choose one"));
                return;
            }
            // Reached when the browser view is not visible, so there is no page address to share;
            // duration 0 is the short toast length.
            Toast.makeText(this.fragment.getContext(), this.fragment.activity.getString(R.string.toast_link_not), 0).show();
        } catch (Exception e) {
        }
    }
}
