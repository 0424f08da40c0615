/*
 * Static pass-throughs that set and read a CompoundButton's button tint list and tint blend mode
 * by calling the platform methods directly. Each setter forwards its argument unchanged, and each
 * getter returns the button's current value.
 */
package com.drasavik.storydownloader;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonTintHelper
{
    public static void setButtonTintList(final CompoundButton compoundButton, final ColorStateList buttonTintList) {
        compoundButton.setButtonTintList(buttonTintList);
    }
    
    public static void setButtonTintMode(final CompoundButton compoundButton, final PorterDuff.Mode buttonTintMode) {
        compoundButton.setButtonTintMode(buttonTintMode);
    }
    
    public static ColorStateList getButtonTintList(final CompoundButton compoundButton) {
        return compoundButton.getButtonTintList();
    }
    
    public static PorterDuff.Mode getButtonTintMode(final CompoundButton compoundButton) {
        return compoundButton.getButtonTintMode();
    }
}
