/*
 * Undoes what ActionClickListener sets before opening the app's settings: kind 3 clears
 * VidAppOpenManagerClass.isShowingAppAd, and every other kind does nothing.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * Runs a moment after a return to the app, picked by kind. 3: back from the app's settings on the
 * permission screen, app-open ads may show again.
 */
public final class AppOpenAdFlagReset implements Runnable {
    public final int kind;

    public AppOpenAdFlagReset(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                VidAppOpenManagerClass.isShowingAppAd = false;
                break;
        }
    }
}
