/*
 * Exposes the items of a StringListHolder as a read-only Iterator: hasNext and next delegate to
 * the list's own iterator, taken once at construction, and remove always throws
 * UnsupportedOperationException.
 */
package com.drasavik.storydownloader;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator<String> {
    public final Iterator<String> iterator;

    public StringIteratorAdapter(StringListHolder holder) {
        this.iterator = holder.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
