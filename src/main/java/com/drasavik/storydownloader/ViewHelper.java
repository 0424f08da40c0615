/*
 * Provides TextView helpers: an empty hook for a StaticLayout builder, and a reflective read of
 * getHorizontallyScrolling with FALSE as the default.
 */
package com.drasavik.storydownloader;

import android.text.StaticLayout;
import android.widget.TextView;

public class ViewHelper {

    /**
     * Does nothing here; because the method is public and not final, a subclass can override it to
     * adjust the builder.
     */
    public void applyLayoutBuilder(StaticLayout.Builder builder, TextView textview) {}

    public boolean isHorizontallyScrolling(TextView textview) {
        return (Boolean) ReflectionHelper.invokeOrDefault(textview, "getHorizontallyScrolling", Boolean.FALSE);
    }
}
