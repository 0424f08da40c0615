/*
 * Forwards process lifecycle events to a VidSplashOpenAdsManager: only ON_START reaches it,
 * calling onMoveToForeground, and dispatches flagged as any-event are ignored. With a logger
 * present, the call runs only when the logger approves it.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VidSplashOpenAdsManager_LifecycleAdapter implements GeneratedAdapter {

    final VidSplashOpenAdsManager mReceiver;

    public VidSplashOpenAdsManager_LifecycleAdapter(VidSplashOpenAdsManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
