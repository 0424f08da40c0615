/*
 * Drawable constant state holding a FrameLoader. Every newDrawable call, with or without
 * Resources, builds a fresh WrappedDrawable from this same state.
 */
package com.drasavik.storydownloader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
   public final FrameLoader state;

   public WrappedDrawableState(FrameLoader state) {
      this.state = state;
   }

   public final int getChangingConfigurations() {
      // Returning 0 reports no configuration changes that would require the drawable to be
      // rebuilt.
      return 0;
   }

   public final Drawable newDrawable() {
      return new WrappedDrawable(this);
   }

   public final Drawable newDrawable(Resources resources) {
      // The Resources argument is ignored, so the result matches the no-argument overload.
      return new WrappedDrawable(this);
   }
}
