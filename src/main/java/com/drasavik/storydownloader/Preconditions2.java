/*
 * Forwards to glide to get the number of bytes a bitmap takes in memory.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;

/**
 * glide's Util.getBitmapByteSize under the name FrameLoader calls.
 */
public final class Preconditions2 {
    public static int byteCount(Bitmap bitmap) {
        return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
    }
}
