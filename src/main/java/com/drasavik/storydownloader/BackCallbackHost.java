/*
 * Keeps the window registration of callback in step with hasEnabledCallbacks. Callers set invoker,
 * callback and the flag, then call updateBackInvokedCallbackState. It registers or unregisters
 * only when the flag and the private registered record disagree, so a repeated call with no change
 * does nothing.
 */
package com.drasavik.storydownloader;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Library internal: androidx.activity 1.6's OnBackPressedDispatcher state behind ToggleConsumer:
 * on API 33 its back callback is registered with the window while any callback is enabled
 * (updateBackInvokedCallbackState updates the registration).
 */
public class BackCallbackHost {
    public OnBackInvokedDispatcher invoker;
    public OnBackInvokedCallback callback;
    public boolean hasEnabledCallbacks;
    private boolean registered;

    public void updateBackInvokedCallbackState() {
        // With no invoker or no callback there is nothing to register, and below API 33 the
        // dispatcher calls are skipped. In all these cases registered keeps its last value.
        if (Build.VERSION.SDK_INT < 33 || invoker == null || callback == null) {
            return;
        }
        if (hasEnabledCallbacks && !registered) {
            invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            registered = true;
        } else if (!hasEnabledCallbacks && registered) {
            invoker.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }
}
