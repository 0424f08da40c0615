/*
 * Only passes the context and theme resource to AlertDialog.Builder; it adds no behaviour.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog.Builder under the name StopDialogClickListener uses.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
