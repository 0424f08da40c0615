/*
 * Lists the kinds of ads as fixed constants.
 */
package com.drasavik.storydownloader.ADs.aproClass.callbackandType;

public enum AproAdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    APP_OPEN
}
