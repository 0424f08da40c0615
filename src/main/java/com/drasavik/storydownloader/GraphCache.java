/*
 * A fixed-capacity object pool sized by maxSize, which also carries an integer kind that the pool
 * itself never reads.
 */
package com.drasavik.storydownloader;

import androidx.core.util.Pools;

/**
 * Library internal: coordinatorlayout DirectedAcyclicGraph's pool of edge lists (Pools.SimplePool
 * of maxSize).
 */
public class GraphCache extends Pools.SimplePool {
    public final int kind;

    public GraphCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }
}
