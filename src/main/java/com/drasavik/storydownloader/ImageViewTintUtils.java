/*
 * Static pass-throughs to ImageView's getters and setters for image tint list and tint mode. They
 * let callers read or change an image's tint through a single helper class.
 */
package com.drasavik.storydownloader;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTintUtils {

  public static ColorStateList getImageTintList(ImageView imageView) {
    return imageView.getImageTintList();
  }

  public static void setImageTintList(ImageView imageView, ColorStateList tint) {
    imageView.setImageTintList(tint);
  }

  public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
    return imageView.getImageTintMode();
  }

  public static void setImageTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
    imageView.setImageTintMode(tintMode);
  }
}
