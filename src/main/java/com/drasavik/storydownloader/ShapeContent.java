/*
 * One method: a shape model builds the renderer that draws it within a layer.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's ContentModel: a shape model that makes its renderer for a layer.
 */
public interface ShapeContent {
    ShapeRenderer createRenderer(TaskTarget target, RenderContext context, RenderOptions options);
}
