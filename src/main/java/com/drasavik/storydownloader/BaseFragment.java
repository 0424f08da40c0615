package com.drasavik.storydownloader;

/**
 * Declares nothing of its own; all behavior comes from androidx.fragment.app.FragmentManager.
 */
public final class BaseFragment extends androidx.fragment.app.FragmentManager {
}
