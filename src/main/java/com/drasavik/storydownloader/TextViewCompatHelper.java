/*
 * Static wrappers that return a TextView's max lines, min lines and font padding setting
 * unchanged. The view must be non-null.
 */
package com.drasavik.storydownloader;

import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static int getMaxLines(final TextView textView) {
        return textView.getMaxLines();
    }

    public static int getMinLines(final TextView textView) {
        return textView.getMinLines();
    }

    public static boolean isIncludeFontPadding(final TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
