/*
 * The constructor copies the base's assets, display metrics and configuration into a new
 * Resources; this class overrides no loading method.
 */
package com.drasavik.storydownloader;

import android.content.res.Resources;

/**
 * Library internal: appcompat's TintResources, Resources that tint the drawables they load; a
 * context already holding them needs no wrapping.
 */
public class WrappedResources extends Resources {
    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
