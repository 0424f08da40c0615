/*
 * Only the one flag is restored, and the runnable can be posted again for another pause.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Gives a view back its taps after a pause: 1 re-enables it, 2 makes it clickable again.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 falls to the else branch, so 0 or 3 also re-enable the view.
        if (this.kind == 2) {
            this.view.setClickable(true);
        } else {
            this.view.setEnabled(true);
        }
    }
}
