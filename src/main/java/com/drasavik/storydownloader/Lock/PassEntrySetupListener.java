/*
 * Callbacks that report the steps of entering, setting and confirming a PIN.
 */
package com.drasavik.storydownloader.Lock;

public interface PassEntrySetupListener {
    void onPinEntered(String pin);
    void onPinSet(String pin);
    void onPinConfirmed(String pin);
    void onPinMismatch();
}
