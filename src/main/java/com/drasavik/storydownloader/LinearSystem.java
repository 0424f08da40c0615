/*
 * Collects a constraint problem. createObjectVariable gives each anchor one variable, the add
 * methods append rows to rows in call order, and results are looked up per anchor in the shared
 * values map.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Library internal: the constraint solver's LinearSystem as the project's copies use it: a variable
 * per anchor, rows and slack variables, adding a row, equalities (a variable at a value; a variable
 * at another plus a margin, with a strength). The rows are kept; solving them is not part of the
 * project's copies. The solved value of an anchor's variable is read with getObjectVariableValue
 * (0 while unsolved).
 */
public class LinearSystem {
    /**
     * Static and weakly keyed, so values are shared by every system and an anchor's entry can go
     * once the anchor is collected.
     */
    public static final Map<Object, Integer> values = new WeakHashMap<>();
    /**
     * Keyed by identity: two anchors that are equal but distinct objects get separate variables.
     */
    private final Map<Object, SolverVariable> variables = new IdentityHashMap<>();
    public final List<ArrayRow> rows = new ArrayList<>();

    public static int getObjectVariableValue(Object anchor) {
        Integer value = values.get(anchor);
        return value == null ? 0 : value;
    }

    /**
     * Repeated calls with the same anchor return the same variable; slack variables are never
     * stored here.
     */
    public SolverVariable createObjectVariable(Object anchor) {
        SolverVariable variable = variables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable();
            variables.put(anchor, variable);
        }
        return variable;
    }

    /**
     * The new row is not stored; pass it to addConstraint to keep it.
     */
    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public SolverVariable createSlackVariable() {
        return new SolverVariable();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    public void addEquality(SolverVariable variable, int value) {
        ArrayRow row = new ArrayRow();
        row.variables.put(variable, 1.0f);
        row.constantValue = value;
        rows.add(row);
    }

    /**
     * b gets +1 and a gets -1, with the margin as the constant, encoding b = a + margin: a at 10
     * with margin 8 puts b at 18.
     */
    public ArrayRow addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = new ArrayRow();
        row.variables.put(a, -1.0f);
        row.variables.put(b, 1.0f);
        row.constantValue = margin;
        rows.add(row);
        return row;
    }
}
