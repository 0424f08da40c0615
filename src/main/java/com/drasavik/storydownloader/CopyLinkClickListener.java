/*
 * Copies the browser's current URL bar text to the clipboard from the overflow menu and confirms
 * with a toast.
 */
package com.drasavik.storydownloader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** The menu's copy link: the URL bar's text to the clipboard. */
public final class CopyLinkClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public CopyLinkClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // menuPopup is static, so this closes the popup shared by all BrowserFragment instances
        // before acting.
        BrowserFragment.menuPopup.dismiss();
        ClipboardManager clipboard = (ClipboardManager) fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the field holds, even empty text. The label is the description clipboard
        // UIs may show.
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", fragment.urlInput.getText().toString()));
        Toast.makeText(fragment.activity, R.string.toast_link_copy, Toast.LENGTH_SHORT).show();
    }
}
