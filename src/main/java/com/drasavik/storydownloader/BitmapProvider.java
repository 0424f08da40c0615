package com.drasavik.storydownloader;

/**
 * glide's BitmapPool under the name CenterCropTransformation takes.
 */
public interface BitmapProvider extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
