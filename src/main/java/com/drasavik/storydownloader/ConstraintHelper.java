package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's HelperWidget: the widgets it refers to (q0, r0 of
 * them).
 */
public class ConstraintHelper extends ConstraintWidget {
    public ConstraintWidget[] q0 = new ConstraintWidget[4];
    public int r0;

    public void add(ConstraintWidget widget) {
        if (r0 == q0.length) {
            q0 = java.util.Arrays.copyOf(q0, r0 * 2);
        }
        q0[r0++] = widget;
    }
}
