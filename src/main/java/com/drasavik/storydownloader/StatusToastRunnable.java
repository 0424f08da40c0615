/*
 * Runnable that shows a toast in the given context.
 */
package com.drasavik.storydownloader;

import android.content.Context;

/**
 * Shows the status_not_toast string as a toast, and every type value does the same. A null context
 * makes checkNotNullParameter throw.
 */
public final class StatusToastRunnable implements Runnable {
    public final int type;
    /**
     * The same context also resolves the string, so its configuration decides the toast text.
     */
    public final Context context;

    @Override
    public final void run() {
        int kind = this.type;
        Context context = this.context;
        switch (kind) {
            case 0:
                // The check runs before the resources lookup, so a null context fails here rather
                // than inside showToast.
                Intrinsics.checkNotNullParameter(context, "$context");
                AppSettings.showToast(context, context.getResources().getString(R.string.status_not_toast));
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                AppSettings.showToast(context, context.getResources().getString(R.string.status_not_toast));
                return;
        }
    }

    /**
     * The constructor takes the context first and the type second.
     */
    public StatusToastRunnable(Context context, int i) {
        this.type = i;
        this.context = context;
    }
}
