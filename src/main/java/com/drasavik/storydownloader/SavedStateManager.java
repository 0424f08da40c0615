package com.drasavik.storydownloader;

/**
 * WpVideoFragment's name for SavedRefreshHelper.
 */
public final class SavedStateManager extends SavedRefreshHelper {
}
