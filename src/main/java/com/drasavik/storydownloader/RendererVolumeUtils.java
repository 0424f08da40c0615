/*
 * Offers a static volume setter that takes a renderer and a volume and uses neither.
 */
package com.drasavik.storydownloader;

import com.google.android.exoplayer2.Renderer;

public abstract class RendererVolumeUtils {

  // Intentionally does nothing.
  public static void setRendererVolume(Renderer renderer, float volume) {
  }
}
