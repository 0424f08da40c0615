/*
 * Static wrapper over android.os.Trace.endSection; each call must follow a beginSection made on
 * the same thread.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's L (tracing sections); the base of ContextBase. endSection closes the
 * innermost trace section.
 */
public abstract class BaseComponent {
    public static void endSection() {
        android.os.Trace.endSection();
    }
}
