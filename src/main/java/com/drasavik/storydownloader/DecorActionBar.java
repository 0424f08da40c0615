/*
 * Holds the view an action bar is attached to, which other code sets.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: appcompat's WindowDecorActionBar with its host view (package-private there).
 */
public class DecorActionBar {
    public View hostView;
}
