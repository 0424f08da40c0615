/*
 * A ContextWrapper base with no base context and a shared static lock object. checkResources
 * queries the given context's resources, so the context must be non-null.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {
    public static final Object lock = new Object();

    public static void checkResources(final Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int flag = ResourceFlags.value;
        }
    }

    protected BaseContextWrapper() {
        super(null);
    }
}
