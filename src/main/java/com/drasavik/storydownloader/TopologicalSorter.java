/*
 * Depth-first topological sort over a DependencyMap from each node to an ArrayList of its
 * dependencies. visit appends a node only after all its dependencies, so the result lists
 * dependencies first. The caller supplies the result list and the set of nodes on the current
 * path.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.HashSet;

public final class TopologicalSorter {
    public final DependencyMap dependencyMap = new DependencyMap();
    public final GraphCache graph = new GraphCache(10, 1);
    public final HashSet inProgress = new HashSet();
    public final ArrayList sortedList = new ArrayList();

    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already emitted are skipped, so a shared dependency appears once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            // Example: A depends on B and B on A. Visiting A marks A, B marks B, and B's
            // dependency A is still marked, so this throws.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) this.dependencyMap.getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node is unmarked before appending, so reaching it again later by another path is
        // skipped rather than reported as a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }
}
