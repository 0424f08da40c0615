package com.drasavik.storydownloader;

/**
 * androidx.core ViewCompat under the name DragDismissLayout calls (postInvalidateOnAnimation).
 */
public class ViewInvalidator extends androidx.core.view.ViewCompat {
}
