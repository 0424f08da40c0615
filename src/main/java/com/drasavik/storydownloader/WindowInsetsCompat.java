/*
 * Wraps platform window insets behind one of several implementations chosen by API level (30, 29,
 * 28, or older) and exposes the system inset edges through it. Converting from WindowInsets also
 * records the root insets and the root view when the given view is attached. Equality and hashing
 * both delegate to the chosen implementation.
 */
package com.drasavik.storydownloader;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public final InsetsImpl impl;
    /**
     * CONSUMED is picked once at class load, from either the API 30 implementation or the general
     * one.
     */
    public static final WindowInsetsCompat CONSUMED = Build.VERSION.SDK_INT >= 30 ? InsetsImplApi30.CONSUMED : InsetsImpl.CONSUMED;

    /**
     * The no-argument form uses the base InsetsImpl, with no platform insets behind it.
     */
    public WindowInsetsCompat() {
        this.impl = new InsetsImpl(this);
    }

    public static InsetValues insetsSubtract(InsetValues insets, int left, int top, int right, int bottom) {
        // Each edge shrinks by the given amount but never below 0, and the original object is
        // returned when nothing changed; for example, a left of 10 minus 15 gives 0.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        return (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) ? insets : InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // requireNonNull throws at once on null insets.
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        if (view != null) {
            // Root insets come from the API 23 reader or the older one; a detached or null view
            // skips this step.
            if (ViewAttachState.isAttachedToWindow(view)) {
                compat.impl.setRootInsets(Build.VERSION.SDK_INT >= 23 ? RootInsetsApi23.getRootInsets(view) : RootInsetsLegacy.getRootInsets(view));
                compat.impl.setRootView(view.getRootView());
            }
        }
        return compat;
    }

    @Override 
    public final boolean equals(Object obj){  
      if(this == obj){  
         return true;  
      }  
      if(!(obj instanceof WindowInsetsCompat)){  
         return false;  
      }  
      InsetsImpl otherImpl = ((WindowInsetsCompat)obj).impl;  
      return ObjectUtils.equal(this.impl, otherImpl);  
   }

    public final int getBottom() {
        return this.impl.getSystemInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemInsets().right;
    }

    public final int getTop() {
        return this.impl.getSystemInsets().top;
    }

    @Override 
    public final int hashCode(){  
      InsetsImpl impl = this.impl;  
      return impl == null ? 0 : impl.hashCode();  
   }
   
    
    public final WindowInsets toWindowInsets() {
        InsetsImpl impl = this.impl;
        // Only platform-backed implementations can give back the WindowInsets; the others return
        // null.
        if (impl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) impl).insets;
        }
        return null;
    }	
	
    
    public WindowInsetsCompat(WindowInsets windowInsets) {
        int sdk = Build.VERSION.SDK_INT;
        this.impl = sdk >= 30 ? new InsetsImplApi30(this, windowInsets) : sdk >= 29 ? new InsetsImplApi29(this, windowInsets) : sdk >= 28 ? new InsetsImplApi28(this, windowInsets) : new InsetsImplLegacy(this, windowInsets);
    }
	
}
