/*
 * Checks the API level first because Trace.isEnabled exists only from API 29; older devices report
 * false.
 */
package com.drasavik.storydownloader;

import android.os.Build;
import android.os.Trace;

/**
 * Library internal: androidx.tracing's Trace.isEnabled: whether a system trace is being recorded.
 */
public final class TraceUtils {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
