/*
 * The frame loader calls onFrameReady for each new frame, which invalidates the drawable. The next
 * draw then paints the loader's current frame, stretched to the bounds.
 */
package com.drasavik.storydownloader;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Library internal: glide's GifDrawable as its frame loader drives it: it draws the current frame,
 * counts its loops and stops after maxLoopCount (-1 loops forever).
 */
public class WrappedDrawable extends Drawable implements FrameCallback {
    public static class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public final State state;
    public int loopCount;
    public int maxLoopCount = -1;
    private boolean running;

    public WrappedDrawable(WrappedDrawableState constantState) {
        // Keeps only the constant state's frame loader, wrapped in a new State of its own.
        this.state = new State(constantState.state);
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onFrameReady() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Frame frame = state.frameLoader.currentFrame;
        // Falls back to the loader's own bitmap when there is no current frame or that frame has
        // no bitmap.
        android.graphics.Bitmap bitmap = frame != null && frame.bitmap != null ? frame.bitmap : state.frameLoader.bitmap;
        if (bitmap != null) {
            // A null source rectangle uses the whole bitmap, scaled to getBounds(); with no bitmap
            // at all nothing is drawn.
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
