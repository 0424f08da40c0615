/*
 * Holds one solver row as a coefficient map plus a constant. Both builders fill the row in place
 * and return it, so calls can be chained.
 */
package com.drasavik.storydownloader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Library internal: the constraint solver's ArrayRow, one linear row: variables with their
 * coefficients and a constant. createRowGreaterThan and createRowLowerThan build the rows
 * "a >= b + margin" and "a <= b + margin" with a slack variable.
 */
public class ArrayRow {
    public final Map<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constantValue;

    /**
     * Writes -1 for a, +1 for b and +1 for slack. constantValue is replaced, but entries are added
     * without clearing the map. If a and b are the same variable, b's +1 overwrites a's -1.
     */
    public ArrayRow createRowGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        constantValue = margin;
        variables.put(a, -1.0f);
        variables.put(b, 1.0f);
        variables.put(slack, 1.0f);
        return this;
    }

    public ArrayRow createRowLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        constantValue = margin;
        variables.put(a, -1.0f);
        variables.put(b, 1.0f);
        // Only the slack's sign differs from createRowGreaterThan.
        variables.put(slack, -1.0f);
        return this;
    }
}
