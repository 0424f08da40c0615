/*
 * Tracks the widgets a helper refers to in an array that grows as needed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's HelperWidget: the widgets it refers to (mWidgets,
 * mWidgetsCount of them).
 */
public class ConstraintHelper extends ConstraintWidget {
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int mWidgetsCount;

    /**
     * Doubles the capacity when the array is full, so 4 slots become 8 on the fifth add. Only the
     * first mWidgetsCount entries are meaningful.
     */
    public void add(ConstraintWidget widget) {
        if (mWidgetsCount == mWidgets.length) {
            mWidgets = java.util.Arrays.copyOf(mWidgets, mWidgetsCount * 2);
        }
        mWidgets[mWidgetsCount++] = widget;
    }
}
