/*
 * Passes the target, options and shape model straight to ShapeRenderer and adds nothing of its
 * own.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's RectangleContent, the renderer of a rectangle shape.
 */
public class RectangleRenderer extends ShapeRenderer {
    public RectangleRenderer(TaskTarget target, RenderOptions options, ShapeContent model) {
        super(target, options, model);
    }
}
