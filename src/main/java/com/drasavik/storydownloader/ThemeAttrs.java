/*
 * Holds seven theme attribute resource IDs in one fixed-order array, so each attribute's position
 * in it is its index.
 */
package com.drasavik.storydownloader;

public abstract class ThemeAttrs {
   public static final int[] ATTRS = new int[]{
      R.attr.metaButtonBarButtonStyle,
      R.attr.metaButtonBarStyle,
      R.attr.metaButtonTextColor,
      R.attr.metaButtonTextColorFocused,
      R.attr.metaButtonTextColorPressed,
      R.attr.metaNavigationButtonStyle,
      R.attr.metaNavigationOverlayBackground
   };
}
