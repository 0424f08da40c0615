/*
 * Runnable that passes the stored name and ApplicationProcessState to one of two static
 * GaugeManager methods, picking one by kind each time it runs.
 */
package com.drasavik.storydownloader;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask implements Runnable {
    
    public final String name;
    public final GaugeManager manager;
    public final ApplicationProcessState callback;
    public final int kind;

    public GaugeTask(GaugeManager manager, String name, ApplicationProcessState callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A kind of 0 selects d, and any other value selects c.
        if (kind == 0) {
            GaugeManager.d(manager, name, callback);
        } else {
            GaugeManager.c(manager, name, callback);
        }
    }
}
