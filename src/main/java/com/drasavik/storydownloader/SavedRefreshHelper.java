/*
 * Stateless singleton whose refresh asks the current SavedActivity instance to recompute whether
 * its ad container is shown.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.activityy.SavedActivity;

/**
 * After a saved item is deleted, lets the open SavedActivity show or hide its ad container again.
 */
public final class SavedRefreshHelper {
    public static final SavedRefreshHelper INSTANCE = new SavedRefreshHelper();

    public static SavedRefreshHelper getInstance() {
        return INSTANCE;
    }

    public final void refresh() {
        // Relies on the static SavedActivity.instance being set; if it is null this throws
        // NullPointerException.
        SavedActivity.instance.updateAdVisibility();
    }
}
