/*
 * Shows one toast chosen by an integer kind that is fixed at construction. The context supplies
 * both the string and the toast, so it must still be usable when the runnable runs.
 */
package com.drasavik.storydownloader;

import android.content.Context;

/**
 * SaveImageTask's toasts, posted to the main thread: 0 the status could not be read, 1 the save
 * failed, 2 saved, any other value something went wrong.
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ToastRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 2 have their own strings. Every other value shows the generic
        // toast_something text.
        switch (this.kind) {
            case 0:
                AppSettings.showToast(context, context.getResources().getString(R.string.status_not_toast));
                return;
            case 2:
                AppSettings.showToast(context, context.getResources().getString(R.string.download_success));
                return;
            default:
                AppSettings.showToast(context, context.getResources().getString(R.string.toast_something));
        }
    }
}
