package com.drasavik.storydownloader;

import android.content.Context;

import java.util.List;

/**
 * Library internal: androidx.startup's Initializer: creates one component, after the components
 * it depends on.
 */
public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
