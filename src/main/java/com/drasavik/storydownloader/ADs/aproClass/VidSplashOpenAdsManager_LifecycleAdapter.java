package com.drasavik.storydownloader.ADs.aproClass;

import com.drasavik.storydownloader.GeneratedLifecycleAdapter;
import com.drasavik.storydownloader.LifecycleEvent;
import com.drasavik.storydownloader.LifecycleOwner;
import com.drasavik.storydownloader.MethodCallsLogger;

/**
 * Dispatches process lifecycle events to the manager by hand.
 */
public class VidSplashOpenAdsManager_LifecycleAdapter implements GeneratedLifecycleAdapter {

    final VidSplashOpenAdsManager mReceiver;

    public VidSplashOpenAdsManager_LifecycleAdapter(VidSplashOpenAdsManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, LifecycleEvent event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls for any event are ignored; only ON_START reaches onMoveToForeground.
        if (onAny) {
            return;
        }
        if (event == LifecycleEvent.ON_START) {
            // When a logger is given, the method runs only if the logger approves the call.
            if (!hasLogger || logger.approveCall("onMoveToForeground")) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
