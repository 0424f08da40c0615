package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's SolverVariable under its obfuscated member names: its
 * strength (f) and, once solved, its value.
 */
public class SolverVariable {
    public int f;
    public int computedValue;
}
