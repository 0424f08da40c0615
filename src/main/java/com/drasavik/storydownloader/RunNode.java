/*
 * Node in a dependency graph of positions: once resolved it stores a value and notifies each
 * dependent, and a dependent becomes ready when all its sources are resolved. A node with exactly
 * one source and no delegation resolves itself to that source's value plus offset, so resolution
 * cascades along chains.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: the constraint solver's DependencyNode: a position resolved from the nodes it
 * depends on (sources) plus an offset, which its dependents then hear of.
 */
public class RunNode implements RunDependency {
    public final List sources = new ArrayList();
    public final List dependents = new ArrayList();
    public boolean ready;
    public boolean resolved;
    public boolean delegated;
    public int value;
    public int offset;

    public void resolve(int value) {
        // Guard so a node resolves once: a second call neither changes the value nor notifies
        // dependents again, which also stops a cycle from recursing forever.
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Object dependent : dependents) {
            ((RunDependency) dependent).update(this);
        }
    }

    @Override
    public void update(RunDependency dependency) {
        for (Object source : sources) {
            if (!((RunNode) source).resolved) {
                return;
            }
        }
        ready = true;
        if (sources.size() == 1 && !delegated) {
            // E.g. a source resolved at 100 with offset 8 resolves this node to 108, which then
            // updates its own dependents; with two or more sources the node only becomes ready.
            resolve(((RunNode) sources.get(0)).value + offset);
        }
    }

    /**
     * offset and delegated are not reset, so a cleared node keeps them when it is wired up again.
     */
    public void clear() {
        dependents.clear();
        sources.clear();
        resolved = false;
        value = 0;
        ready = false;
    }
}
