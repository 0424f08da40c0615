/*
 * Holds one decoded frame's index, bitmap and due time, and posts itself to a handler once its
 * bitmap arrives; request records the load that fills it.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Library internal: glide GifFrameLoader's DelayTarget: one frame (its index and bitmap), posted to
 * the handler when it is due.
 */
public class Frame {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap bitmap;
    public GlideRequestBuilder request;

    public Frame(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    /** The frame's bitmap is ready: it goes to the loader at its time (message 1). */
    public void onResourceReady(Bitmap resource) {
        this.bitmap = resource;
        // targetTime is measured on the SystemClock.uptimeMillis clock, and a time already past is
        // delivered at once. Message 1 with this frame as obj is what FrameHandlerCallback treats
        // as a ready frame.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }
}
