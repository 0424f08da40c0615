/*
 * Holds a target, an int argument and a kind so one call can run later through Runnable. For any
 * kind other than 0, run does nothing.
 */
package com.drasavik.storydownloader;

import androidx.core.content.res.ResourcesCompat.FontCallback;

/**
 * Defers one call on target chosen by kind: 0 reports a font retrieval failure.
 */
public final class PendingCallbackRunnable implements Runnable {
    public final Object target;
    /**
     * Passed as the failure reason code when kind is 0.
     */
    public final int argument;
    public final int kind;

    public PendingCallbackRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    @Override public final void run() {
        switch(this.kind) {
            case 0:
                ((FontCallback) this.target).onFontRetrievalFailed(this.argument);
                break;
        }
    }

}
