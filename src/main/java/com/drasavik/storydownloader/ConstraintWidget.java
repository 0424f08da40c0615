package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's ConstraintWidget (its anchors are package-private in
 * the served solver), under the obfuscated member names the project's copies use: the anchors
 * left/top/right/bottom (I, J, K, L) and all four (Q), the parent (T), the position (Y, Z), the
 * debug name (h0), the dimension behaviours (p0; 3 = match constraint), the runs along each axis
 * (d, e), the anchor of a side (j), visibility (d()), resolution (A, B; I, J set the final
 * positions) and adding itself to the solver (c). mLeft and its siblings are the same anchors as
 * MultiCallbackHandler reads them.
 */
public class ConstraintWidget {
    public final ConstraintAnchor I = new ConstraintAnchor(this, AnchorSide.LEFT);
    public final ConstraintAnchor J = new ConstraintAnchor(this, AnchorSide.TOP);
    public final ConstraintAnchor K = new ConstraintAnchor(this, AnchorSide.RIGHT);
    public final ConstraintAnchor L = new ConstraintAnchor(this, AnchorSide.BOTTOM);
    /**
     * Ordered left, right, top, bottom, so a loop visits the horizontal sides before the vertical
     * ones.
     */
    public final ConstraintAnchor[] Q = {I, K, J, L};
    /**
     * These are the same objects as the anchor fields, only typed as Object, so identity
     * comparisons against them match.
     */
    public final Object mLeft = I;
    public final Object mTop = J;
    public final Object mRight = K;
    public final Object mBottom = L;
    /**
     * The baseline is not in Q; only j and this field reach it.
     */
    public final Object mBaseline = new ConstraintAnchor(this, AnchorSide.BASELINE);
    /**
     * One entry per axis, horizontal first; both start at 1.
     */
    public final int[] p0 = {1, 1};
    public ConstraintWidget T;
    public LayoutRun d;
    public LayoutRun e;
    public int Y;
    public int Z;
    public String h0;
    public boolean visible = true;
    private boolean resolvedHorizontally;
    private boolean resolvedVertically;

    public boolean d() {
        return visible;
    }

    public boolean A() {
        return resolvedHorizontally;
    }

    public boolean B() {
        return resolvedVertically;
    }

    /**
     * Width is not stored; it is right minus left, so 10 and 110 give 100.
     */
    public void I(int left, int right) {
        I.finalValue = left;
        K.finalValue = right;
        Y = left;
        resolvedHorizontally = true;
    }

    public void J(int top, int bottom) {
        J.finalValue = top;
        L.finalValue = bottom;
        Z = top;
        resolvedVertically = true;
    }

    /**
     * Any side other than the four edges, BASELINE included, falls to the default branch.
     */
    public ConstraintAnchor j(AnchorSide side) {
        switch (side) {
            case LEFT:
                return I;
            case TOP:
                return J;
            case RIGHT:
                return K;
            case BOTTOM:
                return L;
            default:
                return (ConstraintAnchor) mBaseline;
        }
    }

    /**
     * Gives each of the four edge anchors a solver variable; the baseline gets none.
     */
    public void c(LinearSystem system, boolean optimize) {
        for (ConstraintAnchor anchor : Q) {
            anchor.i = system.createObjectVariable(anchor);
        }
    }
}
