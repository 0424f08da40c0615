/*
 * Lets a loader say whether it accepts a model before it is asked for that model's load data.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide's ModelLoader as the project's copied loader implements it: whether a
 * model is handled, and the load data for it at a size.
 */
public interface ModelLoader {
    boolean handles(Object model);

    /**
     * Width and height are the requested size; options carry the further load settings.
     */
    LoadData buildLoadData(Object model, int width, int height, LoadOptions options);
}
