/*
 * Identifies a view's window by the WindowId taken when the key is built, so two keys are equal
 * and hash alike when their views shared a window.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.view.WindowId;

public final class ViewWindowKey implements WindowToken {
    public final WindowId windowId;

    public ViewWindowKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ViewWindowKey) && ((ViewWindowKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
