/*
 * Dialog fragment that builds an AppCompatDialog with the fragment's theme and applies dialog
 * styles through AppCompat's window-feature call.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog compatDialog = (AppCompatDialog) dialog;
            // STYLE_NO_TITLE and STYLE_NO_FRAME only drop the title; STYLE_NO_INPUT also makes the
            // window unfocusable and untouchable; any other style changes nothing.
            if (style != STYLE_NO_TITLE && style != STYLE_NO_FRAME) {
                if (style != STYLE_NO_INPUT) {
                    return;
                }
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            compatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            return;
        }
        // Dialogs that are not AppCompatDialog fall back to DialogFragment's own style handling.
        super.setupDialog(dialog, style);
    }
}
