package com.drasavik.storydownloader;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Defers one call on target chosen by kind: 0 reports a font retrieval failure, 1 goes to
 * EventDispatcher.c and any other value to SideSheetBehavior.a.
 */
public final class PendingCallbackRunnable implements Runnable {
    public final Object target;
    public final int argument;
    public final int kind;

    /**
     * The parameter order (argument, kind, target) differs from the field order.
     */
    public PendingCallbackRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    @Override public final void run() {
        int action = this.kind;
        int delay = this.argument;
        switch(action) {
            case 0:
                ((FontCallback) this.target).onFontRetrievalFailed(delay);
                break;

            case 1:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.target, delay);
                break;

            default:
                SideSheetBehavior.a((SideSheetBehavior) this.target, delay);
                break;
        }
    }

}
