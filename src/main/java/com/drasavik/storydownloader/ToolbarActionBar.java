/*
 * Pairs a window callback, which can be reassigned, with a menu that is fixed at construction and
 * read through getMenu.
 */
package com.drasavik.storydownloader;

import android.view.Menu;
import android.view.Window;

/**
 * Library internal: appcompat's ToolbarActionBar, the window callback and menu that DispatchRunnable
 * kind 1 rebuilds (appcompat keeps them package-private).
 */
public class ToolbarActionBar {
    public Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarActionBar(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
