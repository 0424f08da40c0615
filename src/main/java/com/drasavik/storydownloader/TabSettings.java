package com.drasavik.storydownloader;

/** State of the browser home's shortcut grid, read by BrowserFragment.showHomePage. */
public final class TabSettings {
    public static int state;
}
