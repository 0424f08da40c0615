package com.drasavik.storydownloader;

/**
 * Library internal: appcompat's MenuItemImpl as a menu item view shows it.
 */
public class MenuEntry {
}
