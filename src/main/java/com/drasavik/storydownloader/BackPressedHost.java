package com.drasavik.storydownloader;

import androidx.lifecycle.LifecycleOwner;

/**
 * Combines LifecycleOwner with access to the back-press dispatcher in one type.
 */
public interface BackPressedHost extends LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
