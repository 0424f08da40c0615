/*
 * View attribute holder whose readBoolean reads one of two states through ViewStateUtils: the
 * primary state for mode 0, the secondary state for any other mode.
 */
package com.drasavik.storydownloader;

import android.view.View;

public final class ViewBooleanProperty extends ViewAttributeBase {

   public final int mode;

   public ViewBooleanProperty(int tagKey, int mode) {
      // This constructor fixes the value class to Boolean and passes 0 and 28 to the base class.
      super(tagKey, Boolean.class, 0, 28);
      this.mode = mode;
   }

   public final Boolean readBoolean(View view) {
      switch (mode) {
         case 0:
            return ViewStateUtils.readPrimaryState(view);
         default:
            return ViewStateUtils.readSecondaryState(view);
      }
   }

   public ViewBooleanProperty(int key, int type, int minSdk, int mode) {
      // The second constructor passes type and minSdk through and declares CharSequence as the
      // value class.
      super(key, CharSequence.class, type, minSdk);
      this.mode = mode;
   }
}
