/*
 * Animates either a view's alpha or its clip bounds, through one Property class chosen by kind.
 */
package com.drasavik.storydownloader;

import android.util.Property;
import android.view.View;

/**
 * Library internal: androidx.transition's merged view properties by kind: 5 = the transition
 * alpha (the view's alpha here), 6 = the clip bounds.
 */
public class PropertyCompat extends Property<View, Object> {
    private final int kind;

    public PropertyCompat(String name, int kind, Class type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // Any kind other than 5 reads the clip bounds, and alpha is boxed as a Float.
        return kind == 5 ? (Object) view.getAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            // The value must be a Float for kind 5 and a Rect or null otherwise; any other type
            // throws ClassCastException.
            view.setAlpha((Float) value);
        } else {
            view.setClipBounds((android.graphics.Rect) value);
        }
    }
}
