package com.drasavik.storydownloader;

/**
 * glide's Key (its CHARSET for cache-key bytes) under the name CenterCropTransformation reads.
 */
public interface CacheKey extends com.bumptech.glide.load.Key {
}
