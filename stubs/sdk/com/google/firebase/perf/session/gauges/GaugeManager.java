package com.google.firebase.perf.session.gauges;

import com.drasavik.storydownloader.ApplicationProcessState;

/**
 * Stand-in for Firebase Performance's GaugeManager (not served). d and c are its gauge-collection
 * tasks (start and stop for a session); with no Firebase Performance here nothing is collected.
 */
public class GaugeManager {
    public static void d(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
    }

    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
    }
}
