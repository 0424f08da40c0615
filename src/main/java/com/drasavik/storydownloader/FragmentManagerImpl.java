package com.drasavik.storydownloader;

/**
 * Declares nothing of its own; all behavior comes from androidx.fragment.app.FragmentManager.
 */
public final class FragmentManagerImpl extends androidx.fragment.app.FragmentManager {
}
