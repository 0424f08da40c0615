/*
 * Mutable record that ties an index and a selection flag to an owning ConstraintWidget. It also
 * holds size, alpha, state flags and links to related widgets, all of which are public and are
 * filled in by other code.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

public final class ItemHolder
{
    public final ConstraintWidget owner;

    public final int index;
    public boolean dirty;
    public ArrayList items;
    public int width;
    public int height;
    public float alpha;
    public boolean enabled;
    public boolean visible;
    public boolean pressed;
    public boolean selected = false;
    public ConstraintWidget rootItem;
    public ConstraintWidget parentItem;
    public ConstraintWidget previousItem;
    public ConstraintWidget nextItem;
    public ConstraintWidget firstChild;
    public ConstraintWidget lastChild;

    /**
     * alpha starts at 0. selected is first cleared and then set from the argument, so the
     * argument's value is the one that remains.
     */
    public ItemHolder(final ConstraintWidget owner,final int index,final boolean selected) {
        this.alpha = 0.0f;
        this.selected = false;
        this.owner = owner;
        this.index = index;
        this.selected = selected;
    }
}
