/*
 * Fluent request settings: each setter changes this object and returns it, so calls chain and no
 * copy is made. equals and hashCode cover all eight fields, so two option sets built the same way
 * are the same key.
 */
package com.drasavik.storydownloader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

/**
 * Library internal: glide's BaseRequestOptions as the gif frame loader sets them: disk caching,
 * the animation pool, memory caching, the size, a transformation and a signature; options with
 * the same settings are equal.
 */
public abstract class ValueBase {
    /**
     * AUTOMATIC until diskCacheStrategy is called.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public boolean useAnimationPool;
    public boolean skipMemoryCache;
    /**
     * A width and height of -1 mean no override is set; override(100, 50) stores a size of 100 by
     * 50.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public Transformation transformation;
    public boolean transformationRequired;
    public Object signature;

    public ValueBase diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /**
     * These flag setters only ever set true, so a flag cannot be switched back off on the same
     * object.
     */
    public ValueBase useAnimationPool() {
        this.useAnimationPool = true;
        return this;
    }

    public ValueBase skipMemoryCache() {
        this.skipMemoryCache = true;
        return this;
    }

    public ValueBase override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /**
     * required records whether the transformation must be applied, and it takes part in equality
     * just as the transformation does.
     */
    public ValueBase transform(Transformation transformation, boolean required) {
        this.transformation = transformation;
        this.transformationRequired = required;
        return this;
    }

    public ValueBase signature(Object signature) {
        this.signature = signature;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueBase)) {
            return false;
        }
        ValueBase other = (ValueBase) o;
        // Objects.equals lets transformation and signature be null on either side. The strategy is
        // compared by reference, so two distinct strategy instances never match.
        return diskCacheStrategy == other.diskCacheStrategy && useAnimationPool == other.useAnimationPool
                && skipMemoryCache == other.skipMemoryCache && overrideWidth == other.overrideWidth
                && overrideHeight == other.overrideHeight && Objects.equals(transformation, other.transformation)
                && transformationRequired == other.transformationRequired && Objects.equals(signature, other.signature);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so options that are equal always
        // produce the same hash.
        return Objects.hash(diskCacheStrategy, useAnimationPool, skipMemoryCache, overrideWidth, overrideHeight,
                transformation, transformationRequired, signature);
    }
}
