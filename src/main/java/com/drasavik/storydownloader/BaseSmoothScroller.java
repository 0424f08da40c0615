package com.drasavik.storydownloader;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * recyclerview's LinearSmoothScroller under the name DecelerateSmoothScroller extends.
 */
public abstract class BaseSmoothScroller extends LinearSmoothScroller {
    public BaseSmoothScroller(Context context) {
        super(context);
    }
}
