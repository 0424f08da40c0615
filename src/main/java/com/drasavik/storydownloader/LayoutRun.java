/*
 * The abstract base that each axis run extends. It owns fresh start and end nodes and leaves
 * resetting, dependency checks and applying to subclasses.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's WidgetRun: a widget's run along one axis, between its
 * start and end nodes.
 */
public abstract class LayoutRun implements RunDependency {
    public final ConstraintWidget widget;
    public final RunNode start = new RunNode();
    public final RunNode end = new RunNode();
    /**
     * Not set by the constructor, so it stays 0 until a subclass assigns it.
     */
    public int orientation;

    public LayoutRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void reset();

    public abstract boolean isDependent();

    public abstract void apply();

    public abstract void applyEnd();
}
