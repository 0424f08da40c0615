/*
 * Callbacks reporting whether an entered PIN matched or not.
 */
package com.drasavik.storydownloader.Lock;

public interface PassEntryAuthenticationListener {
    void onPinCorrect();
    void onPinWrong();
}
