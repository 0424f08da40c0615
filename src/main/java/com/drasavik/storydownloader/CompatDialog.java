package com.drasavik.storydownloader;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * appcompat's AppCompatDialog under the name ThemedDialogFragment uses.
 */
public class CompatDialog extends AppCompatDialog {
    public CompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
