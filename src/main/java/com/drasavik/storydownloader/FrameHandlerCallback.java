/*
 * Handles the frame loader's handler messages: 1 passes a ready frame to the loader, and 2 returns
 * a frame's bitmap to the loader's pool.
 */
package com.drasavik.storydownloader;

import android.os.Handler;
import android.os.Message;

/**
 * Library internal: glide GifFrameLoader's FrameLoaderCallback: message 1 delivers a ready frame,
 * message 2 releases one no longer shown.
 */
public class FrameHandlerCallback implements Handler.Callback {
    private final FrameLoader loader;
    private final int kind;

    public FrameHandlerCallback(FrameLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            loader.onFrameReady((Frame) msg.obj);
            // Returning true tells the Handler that the message is handled.
            return true;
        }
        if (msg.what == 2) {
            Frame frame = (Frame) msg.obj;
            // The null check, together with clearing the field afterward, means a frame released
            // twice puts its bitmap in the pool only once.
            if (frame.bitmap != null) {
                loader.bitmapPool.put(frame.bitmap);
                frame.bitmap = null;
            }
            return true;
        }
        // Other message codes return false, so the Handler's own handleMessage gets them.
        return false;
    }
}
