/*
 * Base for renderers: it keeps the target, the options and the model it was built from, all fixed
 * at construction.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's Content, what draws a shape model in a layer.
 */
public abstract class ShapeRenderer {
    public final TaskTarget target;
    public final RenderOptions options;
    public final ShapeContent model;

    public ShapeRenderer(TaskTarget target, RenderOptions options, ShapeContent model) {
        this.target = target;
        this.options = options;
        this.model = model;
    }
}
