/*
 * Ease-out interpolator computing 1 + (f - 1)^5, which moves fast at first and slows to a stop.
 * Both variant values give the same curve.
 */
package com.drasavik.storydownloader;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {

   public final int variant;

   public DecelerateQuintInterpolator(int variant) {
      this.variant = variant;
   }

   public final float getInterpolation(float f) {
      switch (variant) {
         case 0:
            // For f = 0.5, f2 = -0.5 and its fifth power is -0.03125, giving 0.96875. f = 0 maps
            // to 0 and f = 1 maps to 1.
            float f2 = f - 1.0f;
            return 1 + (f2 * f2 * f2 * f2 * f2);
         default:
            float f4 = f - 1.0f;
            return 1 + (f4 * f4 * f4 * f4 * f4);
      }
   }
}
