/*
 * Static pass-throughs to ViewConfiguration's scaled horizontal and vertical scroll factors, the
 * pixel amounts that a scroll event's axis value is multiplied by; these getters need API 26.
 */
package com.drasavik.storydownloader;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationHelper {

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
