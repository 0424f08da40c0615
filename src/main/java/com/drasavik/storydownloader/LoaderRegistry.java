package com.drasavik.storydownloader;

/**
 * Library internal: glide's MultiModelLoaderFactory, the registry a loader factory builds from.
 */
public interface LoaderRegistry {
}
