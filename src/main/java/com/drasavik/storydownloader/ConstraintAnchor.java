/*
 * Describes one side of a layout widget: the widget that owns it, what it attaches to, its margin,
 * its solver variable and its resolved coordinate.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's ConstraintAnchor under its obfuscated member names:
 * its owner widget (d), the anchor it connects to (f), the margin (g), its solver variable (i),
 * whether it is connected (g()) and its final position (d()).
 */
public class ConstraintAnchor {
    public final ConstraintWidget d;
    public final AnchorSide type;
    public ConstraintAnchor f;
    public int g;
    public SolverVariable i;
    public int finalValue;

    public ConstraintAnchor(ConstraintWidget owner, AnchorSide type) {
        this.d = owner;
        this.type = type;
    }

    /**
     * Connected means f is set; the margin g is kept either way.
     */
    public boolean g() {
        return f != null;
    }

    /**
     * Returns 0 until ConstraintWidget.I or J writes finalValue.
     */
    public int d() {
        return finalValue;
    }
}
