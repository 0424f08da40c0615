/*
 * It has one method, so the keyboard needs only a target that accepts keys.
 */
package com.drasavik.storydownloader.Lock;

/**
 * What PassKeyboardView types into: one key per press.
 */
public interface PassEntryView {
    void sendKey(PassButtonsViews key);
}
