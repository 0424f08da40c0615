/*
 * Drives frame-by-frame playback of an animation. Each frame is decoded through a Glide request
 * and handed to onFrameReady. That method makes it the current frame, redraws or stops every
 * registered drawable, and then calls scheduleNextFrame to request the following index after the
 * current frame's delay. The flags tie the two methods together: running marks a request in flight
 * so only one is issued at a time, a frame arriving before start is parked in pendingFrame, and a
 * frame arriving while paused goes straight to the handler. Frames that are replaced are posted to
 * the main-thread handler as message 2.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;

public final class FrameLoader {
    /**
     * Registered drawables; each is cast to WrappedDrawable when a frame arrives.
     */
    public final ArrayList callbacks;
    public final FrameSource frameSource;
    public GlideRequestBuilder requestBuilder;
    public final Handler handler;
    public final GlideRequestManager requestManager;
    public final BitmapPool bitmapPool;
    /**
     * True while a frame request is outstanding; onFrameReady clears it first.
     */
    public boolean running;
    public boolean started;
    public boolean paused;
    public Bitmap bitmap;
    public Frame currentFrame;
    public Frame nextFrame;
    /**
     * Holds a frame that arrived before playback started; scheduleNextFrame delivers it before
     * decoding anything new.
     */
    public Frame pendingFrame;
    public int bitmapSize;
    public int frameWidth;
    public int frameHeight;

    /**
     * Builds the request used for every frame: no disk cache, memory cache skipped, bitmaps from
     * the animation pool, output forced to width by height. The given bitmap then becomes the
     * initial frame through applyTransformation.
     */
    public FrameLoader(com.bumptech.glide.Glide glide, FrameIterator frameIterator, int width, int height, TransformOptions transformOptions, Bitmap bitmap) {
        BitmapPool pool = glide.getBitmapPool();
        ContextWrapper glideContext = new ContextWrapper(glide.getContext());
        GlideRequestManager manager = GlideRequestManager.with(glideContext.getBaseContext());
        GlideRequestManager builderManager = GlideRequestManager.with(glideContext.getBaseContext());
        Context context = builderManager.context;
        com.bumptech.glide.Glide builderGlide = builderManager.glide;
        GlideRequestBuilder baseBuilder = new GlideRequestBuilder(builderGlide, builderManager, Bitmap.class, context).apply(GlideRequestManager.BITMAP_OPTIONS);
        GlideRequestBuilder sizedBuilder = baseBuilder.apply(new ComparableWrapper().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool().skipMemoryCache().override(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = manager;
        Handler mainHandler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, 0));
        this.bitmapPool = pool;
        this.handler = mainHandler;
        this.requestBuilder = sizedBuilder;
        this.frameSource = frameIterator;
        applyTransformation(transformOptions, bitmap);
    }

    /**
     * Rejects null arguments, keeps the bitmap shown before the first decoded frame, and records
     * its byte count and dimensions; the transformation is added to every later frame request.
     */
    public final void applyTransformation(Transformation transformation, Bitmap bitmap) {
        ExceptionUtils.checkNotNull(transformation);
        ExceptionUtils.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new ComparableWrapper().transform(transformation, true));
        this.bitmapSize = Preconditions2.byteCount(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }

    public final void onFrameReady(Frame frame) {
        // Cleared first so that scheduleNextFrame, called below or later, can issue the next
        // request.
        this.running = false;
        // While paused the frame is neither shown nor followed by another request; it goes
        // straight to the handler.
        if (this.paused) {
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (this.started) {
            // A frame without a bitmap is not shown, but the next request is still scheduled.
            if (frame.bitmap != null) {
                // The initial bitmap goes back to the pool once, after the first decoded frame
                // replaces it.
                if (this.bitmap != null) {
                    this.bitmapPool.put(this.bitmap);
                    this.bitmap = null;
                }
                Frame previousFrame = this.currentFrame;
                this.currentFrame = frame;
                // Registered drawables are visited from the end of the list.
                for (int index = this.callbacks.size() - 1; index >= 0; index--) {
                    WrappedDrawable drawable = (WrappedDrawable) this.callbacks.get(index);
                    // Walk up to the outermost callback to see whether the drawable is still attached.
                    Drawable.Callback callback;
                    for (callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable) callback).getCallback()) {
                    }
                    // The walk ended with no owner, so the drawable is stopped and redrawn once
                    // more.
                    if (callback == null) {
                        drawable.stop();
                        drawable.invalidateSelf();
                    } else {
                        drawable.invalidateSelf();
                        FrameLoader loader = drawable.state.frameLoader;
                        Frame shownFrame = loader.currentFrame;
                        // Counts a completed loop whenever the drawable's own loader is showing
                        // its last frame; with 10 frames that is index 9, and a missing current
                        // frame counts as -1.
                        if ((shownFrame != null ? shownFrame.index : -1) == ((FrameIterator) loader.frameSource).header.frameCount - 1) {
                            drawable.loopCount++;
                        }
                        int maxLoopCount = drawable.maxLoopCount;
                        // -1 means no loop limit; with a limit of 2, the drawable stops the second
                        // time its last frame is shown.
                        if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                            drawable.stop();
                        }
                    }
                }
                // The frame just replaced is handed to the handler only after the new one is in
                // place.
                if (previousFrame != null) {
                    this.handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }
            scheduleNextFrame();
            return;
        }
        // Not started yet: park the frame so scheduleNextFrame shows it once playback begins.
        this.pendingFrame = frame;
    }

    public final void scheduleNextFrame() {
        // Nothing is requested before start, and at most one request is outstanding.
        if (this.started && !this.running) {
            if (this.pendingFrame != null) {
                Frame frame = this.pendingFrame;
                this.pendingFrame = null;
                onFrameReady(frame);
                return;
            }
            this.running = true;
            FrameSource source = this.frameSource;
            FrameIterator iterator = (FrameIterator) source;
            FrameHeader header = iterator.header;
            int frameCount = header.frameCount;
            int index;
            // Delay of the current frame; -1 when the index is out of range.
            int delay;
            if (frameCount > 0 && (index = iterator.index) >= 0) {
                delay = index >= 0 && index < frameCount ? ((FrameInfo) header.frames.get(index)).delay : -1;
            } else {
                delay = 0;
            }
            // Target display time is now plus the delay of the frame being left; at the start,
            // index -1 gives no delay.
            long uptimeMillis = SystemClock.uptimeMillis() + delay;
            // Advances the shared iterator index with wrap-around: with 4 frames, index 3 becomes
            // 0.
            int nextIndex = iterator.index = (iterator.index + 1) % iterator.header.frameCount;
            this.nextFrame = new Frame(this.handler, nextIndex, uptimeMillis);
            GlideRequestBuilder requestBuilder = this.requestBuilder;
            // A fresh random signature makes each request distinct, so Glide does not reuse an
            // earlier result for the same source.
            UriDataFetcher signature = new UriDataFetcher(Math.random());
            GlideRequestBuilder request = requestBuilder.apply(new ComparableWrapper().signature(signature)).load(source);
            request.into(this.nextFrame, request);
        }
    }
}
