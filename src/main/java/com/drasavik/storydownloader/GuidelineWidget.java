/*
 * Holds a guideline's settings for GuidelineReference: its axis, and either a percent or a begin
 * or end offset, where -1 marks a value as unset.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's Guideline: its orientation (1 = vertical), and its
 * position as a percent of the parent or an offset from the parent's start or end (-1 unset).
 */
public class GuidelineWidget extends ConstraintWidget {
    public int orientation;
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
}
