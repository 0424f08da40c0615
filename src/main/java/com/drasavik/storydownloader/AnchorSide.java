/*
 * Nine anchor kinds: none, the four edges, the text baseline and three centres.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's ConstraintAnchor.Type.
 */
public enum AnchorSide {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
}
