/*
 * Forwards dp-to-pixel conversion to ViewUtils.dpToPx unchanged, so both give identical results.
 */
package com.drasavik.storydownloader;

/**
 * ViewUtils.dpToPx under the name the in-app message code calls.
 */
public class DisplayUtils {
    public static int dpToPx(int dp) {
        return ViewUtils.dpToPx(dp);
    }
}
