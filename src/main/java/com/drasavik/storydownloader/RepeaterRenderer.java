/*
 * ShapeRenderer subclass that adds no behaviour of its own; its constructor passes target, options
 * and model straight to the superclass.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's RepeaterContent, the renderer of a repeater (kind 1 of
 * RectangleShapeSpec).
 */
public class RepeaterRenderer extends ShapeRenderer {
    public RepeaterRenderer(TaskTarget target, RenderOptions options, ShapeContent model) {
        super(target, options, model);
    }
}
