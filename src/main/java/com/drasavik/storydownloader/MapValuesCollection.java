/*
 * Presents the values of a BackingMap as a live collection. Size, lookup, clearing and removal go
 * straight to the map, while adding is always rejected. Every removal calls checkIsMutable on the
 * map first.
 */
package com.drasavik.storydownloader;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, MutableCollectionMarker {
    public final BackingMap backing;

    public MapValuesCollection(BackingMap backing) {
        NullChecks.checkParameterIsNotNull(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        NullChecks.checkParameterIsNotNull(elements, "elements");
        // The null check runs first, so a null argument fails that check rather than throwing
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    public final int count() {
        return this.backing.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration is handed to a BackingMapIterator over the same backing map.
        return new BackingMapIterator(this.backing, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        this.backing.checkIsMutable();
        // At most one entry is removed, the one at the index indexOfValue returns, even when
        // several keys share this value.
        int index = this.backing.indexOfValue(obj);
        if (index >= 0) {
            this.backing.removeEntryAt(index);
            removed = true;
        }
        return removed;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        NullChecks.checkParameterIsNotNull(elements, "elements");
        this.backing.checkIsMutable();
        // AbstractCollection walks iterator() and removes matching items through it, after the
        // mutability check above.
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        NullChecks.checkParameterIsNotNull(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public final int size() {
        return count();
    }
}
