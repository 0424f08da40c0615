package com.drasavik.storydownloader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

/**
 * glide's UnitModelLoader (the model is its own data) under the name the project reads it by.
 */
public class DefaultModelLoader {
    public static final ModelLoader instance = UnitModelLoader.getInstance();
}
