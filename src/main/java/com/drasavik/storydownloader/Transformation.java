/*
 * One method maps a resource to a new one at the requested output width and height.
 */
package com.drasavik.storydownloader;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

/**
 * Library internal: glide's Transformation as the project's copies implement it: a resource
 * transformed to a size, in a GlideContext.
 */
public interface Transformation {
    Resource transform(GlideContext context, Resource resource, int outWidth, int outHeight);
}
