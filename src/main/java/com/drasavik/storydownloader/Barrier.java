/*
 * Solver side of a barrier helper. c() registers the helper's four anchors with the LinearSystem
 * and then takes one of two routes. If R() can compute the position from widgets that are already
 * resolved, it pins both edges on that axis with plain equalities. Otherwise it adds one
 * inequality and one weighted equality per counted widget, then ties its own edges together and to
 * T's anchors. positionResolved carries a successful R() result into the next c(), which consumes
 * it, while A() and B() report it to other widgets. S() turns s0 into an axis index.
 */
package com.drasavik.storydownloader;

/**
 * A helper whose one edge, chosen by s0, follows the outermost edge of the widgets it counts among
 * the first mWidgetsCount of mWidgets. It counts all of them when allowsGoneWidget is true, otherwise only those whose d()
 * returns true.
 */
public final class Barrier extends ConstraintHelper {
    // Barrier side: 0 left, 1 right, 2 top, 3 bottom
    public int s0 = 0;
    // When false, only widgets for which d() holds are taken into account
    public boolean allowsGoneWidget = true;
    // Margin added to the barrier position
    public int barrierMargin = 0;
    // Set once R() has computed a fixed position for the barrier
    public boolean positionResolved = false;

    /**
     * Variables for all four anchors are created before anything else, so every equality below
     * refers to live solver variables. An s0 outside 0 to 3 returns right after that step and adds
     * no barrier constraint.
     */
    @Override
    public final void c(LinearSystem linearSystem, boolean optimize) {
        ConstraintAnchor[] anchors = this.Q;
        ConstraintAnchor leftAnchor = this.I;
        // Q is filled so that index s0 gives the edge named in the s0 comment, which lets
        // barrierAnchor be read as anchors[side].
        anchors[0] = leftAnchor;
        ConstraintAnchor topAnchor = this.J;
        anchors[2] = topAnchor;
        ConstraintAnchor rightAnchor = this.K;
        anchors[1] = rightAnchor;
        ConstraintAnchor bottomAnchor = this.L;
        anchors[3] = bottomAnchor;
        int anchorIndex = 0;
        while (true) {
            if (anchorIndex < anchors.length) {
                ConstraintAnchor current = anchors[anchorIndex];
                current.i = linearSystem.createObjectVariable(current);
                anchorIndex++;
            } else {
                int side = this.s0;
                if (side >= 0 && side < 4) {
                    ConstraintAnchor barrierAnchor = anchors[side];
                    // A position computed by an earlier R() is reused; R() runs again only when
                    // none is pending.
                    if (!this.positionResolved) {
                        R();
                    }
                    if (this.positionResolved) {
                        // Cleared at once so the computed position is used by a single c(); the
                        // next c() must succeed in R() again to take this route.
                        this.positionResolved = false;
                        int resolvedSide = this.s0;
                        int position;
                        ConstraintAnchor endAnchor;
                        if (resolvedSide == 0 || resolvedSide == 1) {
                            // Sides 0 and 1 set the left and right variables both equal to Y, and
                            // sides 2 and 3 set top and bottom both equal to Z, so the barrier has
                            // zero extent at that position.
                            linearSystem.addEquality(leftAnchor.i, this.Y);
                            position = this.Y;
                            endAnchor = rightAnchor;
                        } else if (resolvedSide != 2 && resolvedSide != 3) {
                            return;
                        } else {
                            linearSystem.addEquality(topAnchor.i, this.Z);
                            position = this.Z;
                            endAnchor = bottomAnchor;
                        }
                        linearSystem.addEquality(endAnchor.i, position);
                        return;
                    }
                    // Looks for a counted widget whose size on the barrier's axis is mode 3, read
                    // from p0[0] for sides 0 and 1 or p0[1] for sides 2 and 3, and whose two
                    // anchors on that axis are both connected. One such widget ends the scan and
                    // lowers the equality strength below.
                    boolean hasMatchConstraintWidget = false;
                    int widgetIndex = 0;
                    while (true) {
                        if (widgetIndex < this.mWidgetsCount) {
                            ConstraintWidget widget = this.mWidgets[widgetIndex];
                            if (this.allowsGoneWidget || widget.d()) {
                                int widgetSide = this.s0;
                                if (((widgetSide != 0 && widgetSide != 1) || widget.p0[0] != 3 || (widget.I.f == null || widget.K.f == null)) && ((widgetSide != 2 && widgetSide != 3) || widget.p0[1] != 3 || (widget.J.f == null || widget.L.f == null))) {
                                    widgetIndex++;
                                } else {
                                    hasMatchConstraintWidget = true;
                                    break;
                                }
                            } else {
                                widgetIndex++;
                            }
                        } else {
                            break;
                        }
                    }
                    boolean horizontalConnected = leftAnchor.g() || rightAnchor.g();
                    boolean verticalConnected = topAnchor.g() || bottomAnchor.g();
                    // The per-widget equalities get strength 5 only when no such widget was found
                    // and the barrier has a connected anchor on its own axis; otherwise they get
                    // 4. Example: s0 is 1, the right anchor is connected and no mode-3 widget is
                    // counted, so the strength is 5.
                    boolean applyEquality = !hasMatchConstraintWidget && ((this.s0 == 0 && horizontalConnected) || (this.s0 == 2 && verticalConnected) || ((this.s0 == 1 && horizontalConnected) || (this.s0 == 3 && verticalConnected)));
                    int strength = 4;
                    if (applyEquality) {
                        strength = 5;
                    }
                    for (int i = 0; i < this.mWidgetsCount; i++) {
                        ConstraintWidget widget = this.mWidgets[i];
                        if (this.allowsGoneWidget || widget.d()) {
                            // A new solver variable is made for the widget's s0 edge and stored on
                            // that anchor, replacing the variable it held before.
                            SolverVariable variable = linearSystem.createObjectVariable(widget.Q[this.s0]);
                            int currentSide = this.s0;
                            ConstraintAnchor[] widgetAnchors = widget.Q;
                            widgetAnchors[currentSide].i = variable;
                            ConstraintAnchor widgetAnchor = widgetAnchors[currentSide];
                            int widgetMargin = 0;
                            // The widget's margin counts only when that edge is connected directly
                            // to this barrier; any other connection leaves widgetMargin at 0.
                            if (widgetAnchor.f != null && widgetAnchor.f.d == this) {
                                widgetMargin = 0 + widgetAnchor.g;
                            }
                            // Sides 0 and 2 subtract the margin from barrierMargin and build a lower-than
                            // row. Sides 1 and 3 add it and build a greater-than row. With barrierMargin 8
                            // and margin 3 the offsets are 5 and 11.
                            if (currentSide == 0 || currentSide == 2) {
                                SolverVariable barrierVariable = barrierAnchor.i;
                                int offset = this.barrierMargin - widgetMargin;
                                ArrayRow row = linearSystem.createRow();
                                SolverVariable slack = linearSystem.createSlackVariable();
                                slack.strength = 0;
                                row.createRowLowerThan(barrierVariable, variable, slack, offset);
                                linearSystem.addConstraint(row);
                            } else {
                                SolverVariable barrierVariable = barrierAnchor.i;
                                int offset = this.barrierMargin + widgetMargin;
                                ArrayRow row = linearSystem.createRow();
                                SolverVariable slack = linearSystem.createSlackVariable();
                                slack.strength = 0;
                                row.createRowGreaterThan(barrierVariable, variable, slack, offset);
                                linearSystem.addConstraint(row);
                            }
                            // Unlike the row above, this always uses barrierMargin plus the margin, even for
                            // sides 0 and 2.
                            linearSystem.addEquality(barrierAnchor.i, variable, this.barrierMargin + widgetMargin, strength);
                        }
                    }
                    // For side 0, the right edge equals the left at strength 8, and the left edge
                    // is tied to T.K at strength 4 and to T.I at strength 0. Sides 1 to 3 follow
                    // the same pattern with their own anchor pairs.
                    int finalSide = this.s0;
                    if (finalSide == 0) {
                        linearSystem.addEquality(rightAnchor.i, leftAnchor.i, 0, 8);
                        linearSystem.addEquality(leftAnchor.i, this.T.K.i, 0, 4);
                        linearSystem.addEquality(leftAnchor.i, this.T.I.i, 0, 0);
                        return;
                    } else if (finalSide == 1) {
                        linearSystem.addEquality(leftAnchor.i, rightAnchor.i, 0, 8);
                        linearSystem.addEquality(leftAnchor.i, this.T.I.i, 0, 4);
                        linearSystem.addEquality(leftAnchor.i, this.T.K.i, 0, 0);
                        return;
                    } else if (finalSide == 2) {
                        linearSystem.addEquality(bottomAnchor.i, topAnchor.i, 0, 8);
                        linearSystem.addEquality(topAnchor.i, this.T.L.i, 0, 4);
                        linearSystem.addEquality(topAnchor.i, this.T.J.i, 0, 0);
                        return;
                    } else if (finalSide == 3) {
                        linearSystem.addEquality(topAnchor.i, bottomAnchor.i, 0, 8);
                        linearSystem.addEquality(topAnchor.i, this.T.J.i, 0, 4);
                        linearSystem.addEquality(topAnchor.i, this.T.L.i, 0, 0);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Format is "[Barrier] " plus h0, then each widget's h0 in mWidgets order inside braces, as in
        // "[Barrier] b1 {w1, w2}". With no widgets it ends in " {}".
        String text = OutlinedHelpers.appendAndBuild(new StringBuilder("[Barrier] "), this.h0, " {");
        // Walks only the first mWidgetsCount entries of mWidgets, the same range that c() and R()
        // use.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget constraintWidget = this.mWidgets[i];
            if (i > 0) {
                text = Helpers.concatStrings(text, ", ");
            }
            StringBuilder builder = OutlinedHelpers.builderOf(text);
            builder.append(constraintWidget.h0);
            text = builder.toString();
        }
        return Helpers.concatStrings(text, "}");
    }

    /**
     * True only between a successful R() and the next c(), which clears positionResolved.
     */
    @Override
    public final boolean A() {
        return this.positionResolved;
    }

    /**
     * Returns the same flag as A(). R() tests A() on widgets for sides 0 and 1 and B() for sides 2
     * and 3, so another resolved Barrier passes either test.
     */
    @Override
    public final boolean B() {
        return this.positionResolved;
    }

    /**
     * Fixes the barrier at the extreme counted edge plus barrierMargin and returns true. This happens only
     * when mWidgetsCount is positive and every counted widget passes A() for sides 0 and 1, or B() for sides
     * 2 and 3. Otherwise it returns false and changes nothing.
     */
    public final boolean R() {
        int value = 0;
        // allResolved stays 1 only if no counted widget fails its axis check. The loop never stops
        // early, so every widget is checked.
        int allResolved = 1;
        int widgetCount;
        int index = 0;
        while (true) {
            widgetCount = this.mWidgetsCount;
            if (index >= widgetCount) {
                break;
            }
            ConstraintWidget constraintWidget = this.mWidgets[index];
            if (this.allowsGoneWidget || constraintWidget.d()) {
                int side = this.s0;
                if (((side == 0 || side == 1) && !constraintWidget.A()) || ((this.s0 == 2 || this.s0 == 3) && !constraintWidget.B())) {
                    allResolved = 0;
                }
            }
            index++;
        }
        // widgetCount holds mWidgetsCount after the loop, so a barrier with no widgets returns
        // false even though allResolved is still 1.
        if (allResolved == 0 || widgetCount <= 0) {
            return false;
        }
        int found = 0;
        int widgetIndex = 0;
        while (true) {
            if (widgetIndex >= this.mWidgetsCount) {
                break;
            }
            ConstraintWidget constraintWidget2 = this.mWidgets[widgetIndex];
            if (this.allowsGoneWidget || constraintWidget2.d()) {
                AnchorSide bottomSide = AnchorSide.BOTTOM;
                AnchorSide topSide = AnchorSide.TOP;
                AnchorSide rightSide = AnchorSide.RIGHT;
                AnchorSide leftSide = AnchorSide.LEFT;
                // The first counted widget seeds value with its own edge, so min and max start
                // from a real edge rather than from 0. With left edges 30 and 12 on side 0, value
                // ends at 12.
                if (found == 0) {
                    int firstSide = this.s0;
                    if (firstSide == 0) {
                        value = constraintWidget2.j(leftSide).d();
                    } else if (firstSide == 1) {
                        value = constraintWidget2.j(rightSide).d();
                    } else if (firstSide == 2) {
                        value = constraintWidget2.j(topSide).d();
                    } else if (firstSide == 3) {
                        value = constraintWidget2.j(bottomSide).d();
                    }
                    found = 1;
                }
                int side = this.s0;
                if (side == 0) {
                    value = Math.min(value, constraintWidget2.j(leftSide).d());
                } else if (side == 1) {
                    value = Math.max(value, constraintWidget2.j(rightSide).d());
                } else if (side == 2) {
                    value = Math.min(value, constraintWidget2.j(topSide).d());
                } else if (side == 3) {
                    value = Math.max(value, constraintWidget2.j(bottomSide).d());
                }
            }
            widgetIndex++;
        }
        // Example: side 1, right edges at 40 and 70, barrierMargin 8, gives 78. If mWidgetsCount is positive but no
        // widget is counted, value stays 0 and the position is just barrierMargin.
        int position = value + this.barrierMargin;
        int side = this.s0;
        if (side == 0 || side == 1) {
            // Both arguments are the same position, so the barrier is given zero extent on its
            // axis.
            I(position, position);
        } else {
            J(position, position);
        }
        this.positionResolved = true;
        return true;
    }

    /**
     * Returns 0 for sides 0 and 1, 1 for sides 2 and 3, and -1 for any other s0, such as 4 or a
     * negative value.
     */
    public final int S() {
        int side = this.s0;
        if (side == 0 || side == 1) {
            return 0;
        }
        return (side == 2 || side == 3) ? 1 : -1;
    }

    /**
     * Always true, so a Barrier with allowsGoneWidget false still counts another Barrier among its widgets.
     */
    @Override
    public final boolean d() {
        return true;
    }
}
