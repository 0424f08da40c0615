/*
 * Bundles a context with Glide's singleton and a RequestManager for that context; BITMAP_OPTIONS
 * is one static options object shared by every caller.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Library internal: glide's RequestManager as the gif frame loader reads it: the context, the
 * Glide instance, and the options of a bitmap request.
 */
public class GlideRequestManager {
    public static final ValueBase BITMAP_OPTIONS = new ComparableWrapper();
    public final RequestManager requests;
    public final Context context;
    public final Glide glide;

    public GlideRequestManager(Context context) {
        this.context = context;
        this.glide = Glide.get(context);
        // When the context is an Activity, Glide.with ties the request manager to that Activity's
        // lifecycle.
        this.requests = Glide.with(context);
    }

    /**
     * Makes a new manager on every call.
     */
    public static GlideRequestManager with(Context context) {
        return new GlideRequestManager(context);
    }
}
