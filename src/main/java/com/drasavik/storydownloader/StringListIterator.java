/*
 * Wraps a ListIterator so callers can move forward and backward through StringListHolder.items
 * without changing the list.
 */
package com.drasavik.storydownloader;

import java.util.ListIterator;

/**
 * Read-only view over StringListHolder.items from index, which must be within the list bounds.
 * next and previous cast each element to String, so a non-String element throws
 * ClassCastException.
 */
public final class StringListIterator implements ListIterator {
    /**
     * Every navigation call delegates to this backing iterator, so its cursor holds the only
     * position state.
     */
    public final ListIterator iterator;

    public StringListIterator(StringListHolder stringListHolder, int index) {
        this.iterator = stringListHolder.items.listIterator(index);
    }

    @Override
    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // rather than UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        // As in add, the cast comes first, so the exception type depends on the argument.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        // Throws without touching the backing list.
        throw new UnsupportedOperationException();
    }
}
