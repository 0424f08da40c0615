/*
 * Builds a frame request by copying: apply and load each return a new builder and leave this one
 * unchanged, and into records a request on a frame target.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Library internal: glide's RequestBuilder as the gif frame loader builds a frame request: the
 * options applied so far and the model; into hands the request to its target.
 */
public class GlideRequestBuilder {
    public final Glide glide;
    public final GlideRequestManager manager;
    public final Class resourceClass;
    public final Context context;
    public ValueBase options;
    public Object model;

    public GlideRequestBuilder(Glide glide, GlideRequestManager manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public GlideRequestBuilder apply(ValueBase options) {
        // The options are replaced, not merged, and the model carries over to the copy.
        GlideRequestBuilder copy = new GlideRequestBuilder(glide, manager, resourceClass, context);
        copy.options = options;
        copy.model = model;
        return copy;
    }

    public GlideRequestBuilder load(Object model) {
        // Copies through apply with the current options, then sets the model on the copy only.
        GlideRequestBuilder copy = apply(options);
        copy.model = model;
        return copy;
    }

    /**
     * Uses the request passed in, not this builder, and starts no load; the target is returned so
     * calls can be chained.
     */
    public Frame into(Frame target, GlideRequestBuilder request) {
        target.request = request;
        return target;
    }
}
