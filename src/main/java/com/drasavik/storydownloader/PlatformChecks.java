/*
 * Tells callers whether the running platform offers back-invoked callbacks.
 */
package com.drasavik.storydownloader;

import android.os.Build;

/**
 * Library internal: whether the platform has back-invoked callbacks (API 33 and up).
 */
public final class PlatformChecks {
    /**
     * True on API 33 (Android 13) and every later level, and false on 32 and below.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
