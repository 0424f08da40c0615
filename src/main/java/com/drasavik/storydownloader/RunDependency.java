/*
 * Single-method callback through which a node is told that a node it depends on has changed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the constraint solver's Dependency, told a node it depends on changed.
 */
public interface RunDependency {
    void update(RunDependency dependency);
}
