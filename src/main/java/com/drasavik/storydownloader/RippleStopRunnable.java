/*
 * Small deferred action chosen by type. Type 0 stops the owning browser fragment's ripple
 * animation, and any other type clears the static app-open ad flag that DispatchRunnable kind 21
 * sets.
 */
package com.drasavik.storydownloader;

import com.skyfishjy.library.RippleBackground;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

public final class RippleStopRunnable implements Runnable {
    public final int type;
    public final BrowserFragment owner;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BrowserFragment browserFragment = this.owner;
                RippleBackground rippleBackground = browserFragment.ripple;
                // Runs only while the ripple runs and stops it, so a second call does nothing.
                if (rippleBackground.isRippleAnimationRunning()) {
                    rippleBackground.stopRippleAnimation();
                    return;
                }
                return;
            case 1:
                VidAppOpenManagerClass.isShowingAppAd = false;
                return;
            default:
                VidAppOpenManagerClass.isShowingAppAd = false;
                return;
        }
    }

    /**
     * owner is read only by type 0; the other types ignore it.
     */
    public RippleStopRunnable(BrowserFragment browserFragment, int i) {
        this.type = i;
        this.owner = browserFragment;
    }
}
