package com.drasavik.storydownloader;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Library internal: glide's ModelLoaderFactory, building a loader from the registry of loaders.
 */
public interface ModelLoaderProvider {
    ModelLoader build(LoaderRegistry registry);
}
