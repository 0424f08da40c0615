/*
 * Two mutable ints, strength and computedValue, both 0 until set.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's SolverVariable: its strength and, once solved, its
 * value.
 */
public class SolverVariable {
    public int strength;
    public int computedValue;
}
