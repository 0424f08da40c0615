/*
 * Adds display-cutout handling to WindowInsetsImpl by reading the cutout from the platform insets
 * in mImpl and wrapping the results in compat types.
 */
package com.drasavik.storydownloader;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsImpl {
   @Override
   public WindowInsetsCompat consumeCutoutInsets() {
      return WindowInsetsCompat.toWindowInsetsCompat(mImpl.consumeDisplayCutout(), null);
   }

   @Override
   public DisplayCutoutCompat getDisplayCutoutCompat() {
      DisplayCutout displayCutout = mImpl.getDisplayCutout();
      // A null platform cutout gives null rather than an empty wrapper.
      return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
   }

   public DisplayCutoutInsets(WindowInsetsCompat compat, WindowInsets insets) {
      super(compat, insets);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DisplayCutoutInsets)) {
         return false;
      }
      DisplayCutoutInsets that = (DisplayCutoutInsets) other;
      return Objects.equals(mImpl, that.mImpl) && Objects.equals(visibleInsets, that.visibleInsets);
   }

   /**
    * Hashes mImpl only; objects that equals accepts share an equal mImpl, so they still hash
    * alike.
    */
   @Override
   public int hashCode() {
      return mImpl.hashCode();
   }
}
