package com.drasavik.storydownloader.ADs.aproClass;

import com.drasavik.storydownloader.ix0;
import com.drasavik.storydownloader.uh0;
import com.drasavik.storydownloader.w61;
import com.drasavik.storydownloader.zw0;

/**
 * Forwards only ON_START to onStart and ignores onAny calls. When logger is non-null, onStart runs
 * only if logger.a("onStart") returns true.
 */
public class VidAppOpenManagerClass_LifecycleAdapter implements uh0 {

    final VidAppOpenManagerClass mReceiver;

    public VidAppOpenManagerClass_LifecycleAdapter(VidAppOpenManagerClass receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(ix0 owner, zw0 event,
                            boolean onAny, w61 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == zw0.ON_START) {
            if (!hasLogger || logger.a("onStart")) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
