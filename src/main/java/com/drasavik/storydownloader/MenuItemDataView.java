package com.drasavik.storydownloader;

/**
 * A view bound to a MenuEntry and a menu type, which returns that entry.
 */
public interface MenuItemDataView {

    MenuEntry getItemData();

    void initialize(MenuEntry itemData, int menuType);
}
