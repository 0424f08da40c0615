/*
 * Sorted map that keeps up to maxArrayEntries of the smallest-keyed entries in a sorted list
 * searched by binary search, and puts the rest in a TreeMap overflow. Keys must be Comparable.
 * Every list key sorts before every overflow key, because inserts past capacity go straight to
 * overflow and a full list evicts its largest entry there. Removing a list entry pulls the
 * smallest overflow entry back, so the list stays full while overflow is non-empty. Both stores
 * start as shared immutable empty collections and are replaced on first write; while immutable is
 * true every mutator throws UnsupportedOperationException.
 */
package com.drasavik.storydownloader;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int NO_INDEX = 0;
    public List arrayEntries;
    /**
     * Reverse-order view of the overflow TreeMap, set together with it; before the first overflow
     * write it is an empty map.
     */
    public Map descendingOverflow;
    /**
     * Created on first request and then reused.
     */
    public volatile SmallEntrySet entrySetView;
    public boolean immutable;
    public final int maxArrayEntries;
    public Map overflowMap;

    // returns the index of the key, or -(insertion point + 1) when it is absent
    public final int binarySearch(Comparable comparable) {
        // The last entry is checked first, so a key above the largest one costs a single
        // comparison. Example: with keys 1, 5, 9, searching 12 returns -4 at once, meaning
        // insertion point 3.
        int size = this.arrayEntries.size() - 1;
        if (size >= 0) {
            int compareTo = comparable.compareTo((Comparable) ((SmallEntry) this.arrayEntries.get(size)).key);
            if (compareTo > 0) {
                return (-size) - 2;
            }
            if (compareTo == 0) {
                return size;
            }
        }
        int i = 0;
        while (i <= size) {
            int i2 = (i + size) / 2;
            int compareTo2 = comparable.compareTo((Comparable) ((SmallEntry) this.arrayEntries.get(i2)).key);
            if (compareTo2 < 0) {
                // Example with keys 1, 5, 9 and search key 3: mid 1 gives 3 < 5 so the upper bound
                // becomes 0, then mid 0 gives 3 > 1 so i becomes 1, and the loop ends returning
                // -2, meaning insertion point 1.
                size = i2 - 1;
            } else if (compareTo2 > 0) {
                i = i2 + 1;
            } else {
                return i2;
            }
        }
        return -(i + 1);
    }

    public final int computeHashCode() {
        int arraySize = arraySize();
        int i = 0;
        // Sums the list entries' hash codes and adds the overflow map's hash, which for a Map is
        // the sum of its entry hashes.
        for (int i2 = 0; i2 < arraySize; i2++) {
            i += ((SmallEntry) this.arrayEntries.get(i2)).hashCode();
        }
        // An empty overflow contributes nothing, so the call is skipped.
        if (this.overflowMap.size() <= 0) {
            return i;
        }
        return i + this.overflowMap.hashCode();
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            // An existing list key has its value replaced in place, and the old value is returned.
            return ((SmallEntry) this.arrayEntries.get(binarySearch)).setValue(obj);
        }
        checkMutable();
        // The first insert swaps the shared immutable empty list for an ArrayList sized to
        // capacity.
        if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            this.arrayEntries = new ArrayList(this.maxArrayEntries);
        }
        // Converts the negative search result back into an insertion point. Example with capacity
        // 3 and list 1, 5, 9: putting 12 gives point 3, which goes to overflow. Putting 7 gives
        // point 2, so 9 is evicted to overflow and the list becomes 1, 5, 7.
        int i = -(binarySearch + 1);
        if (i >= this.maxArrayEntries) {
            // This also covers keys already in overflow, since those sort past every list slot;
            // the previous overflow value, or null, is returned.
            return overflowMapForWrite().put(comparable, obj);
        }
        if (this.arrayEntries.size() == this.maxArrayEntries) {
            SmallEntry smallEntry = (SmallEntry) this.arrayEntries.remove(this.maxArrayEntries - 1);
            overflowMapForWrite().put(smallEntry.key, smallEntry.value);
        }
        this.arrayEntries.add(i, new SmallEntry(this, comparable, obj));
        // A key that lands in the list was absent from overflow too, because overflow keys sort
        // after all list keys.
        return null;
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object obj = ((SmallEntry) this.arrayEntries.remove(i)).value;
        // The list is refilled: the iterator's first entry is the smallest overflow key, and
        // appending it keeps the list sorted because it exceeds every list key.
        if (!this.overflowMap.isEmpty()) {
            Iterator it = overflowMapForWrite().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.arrayEntries.add(new SmallEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    public SmallSortedMap(int i) {
        this.maxArrayEntries = i;
        // No storage is allocated until the first write.
        this.arrayEntries = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clearAll() {
        checkMutable();
        if (!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        clearAll();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        return containsComparable(obj);
    }

    public final boolean containsComparable(Object obj) {
        // A key that is not Comparable throws ClassCastException here, and likewise in get and
        // remove.
        Comparable comparable = (Comparable) obj;
        return binarySearch(comparable) >= 0 || this.overflowMap.containsKey(comparable);
    }

    public final Set entrySetView() {
        if (this.entrySetView == null) {
            this.entrySetView = new SmallEntrySet(this);
        }
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return entrySetView();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        return equalsMap(obj);
    }

    public final boolean equalsMap(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other kinds of map fall back to AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int totalSize = totalSize();
        if (totalSize == smallSortedMap.totalSize()) {
            int arraySize = arraySize();
            // When the list and overflow are split differently, the whole entry sets are compared
            // instead of part by part.
            if (arraySize != smallSortedMap.arraySize()) {
                return entrySetView().equals(smallSortedMap.entrySetView());
            }
            // When the split is the same, list entries are compared pairwise in order, and then
            // the overflow maps if any entries lie there.
            for (int i = 0; i < arraySize; i++) {
                if (!getArrayEntry(i).equals(smallSortedMap.getArrayEntry(i))) {
                    return false;
                }
            }
            if (arraySize != totalSize) {
                return this.overflowMap.equals(smallSortedMap.overflowMap);
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        return lookup(obj);
    }

    public final Map.Entry getArrayEntry(int i) {
        return (Map.Entry) this.arrayEntries.get(i);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        return computeHashCode();
    }

    public final int arraySize() {
        return this.arrayEntries.size();
    }

    public final Iterable overflowEntries() {
        Map map = this.overflowMap;
        // An empty overflow yields AttributeTables.emptyEntries instead of the map's entry set.
        return map.isEmpty() ? AttributeTables.emptyEntries : map.entrySet();
    }

    public final Object lookup(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch(comparable);
        // A list hit returns its value; otherwise the overflow map answers, giving null when the
        // key is absent there as well.
        return binarySearch >= 0 ? ((SmallEntry) this.arrayEntries.get(binarySearch)).value : this.overflowMap.get(comparable);
    }

    public final SortedMap overflowMapForWrite() {
        checkMutable();
        // On first write the immutable empty map is replaced by a TreeMap and its descending view
        // is recorded; later calls return that same TreeMap.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowMap = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    public final Object removeEntry(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            return removeArrayEntry(binarySearch);
        }
        // An empty overflow returns null without touching the map.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        return removeEntry(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return totalSize();
    }

    public final int totalSize() {
        return this.overflowMap.size() + this.arrayEntries.size();
    }
}
