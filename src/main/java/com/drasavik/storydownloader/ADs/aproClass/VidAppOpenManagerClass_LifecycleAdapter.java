package com.drasavik.storydownloader.ADs.aproClass;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to onStart and ignores onAny calls. When logger is non-null, onStart runs
 * only if logger.approveCall("onStart", 1) returns true.
 */
public class VidAppOpenManagerClass_LifecycleAdapter implements GeneratedAdapter {

    final VidAppOpenManagerClass mReceiver;

    public VidAppOpenManagerClass_LifecycleAdapter(VidAppOpenManagerClass receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
