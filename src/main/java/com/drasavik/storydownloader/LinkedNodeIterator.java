package com.drasavik.storydownloader;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a circular list whose header is a sentinel, so iteration ends when next comes back to the
 * header.
 */
public abstract class LinkedNodeIterator implements Iterator {
    public final LinkedNodeList list;
    public LinkedNode2 next;
    public LinkedNode2 lastReturned = null;
    public int expectedModCount;

    public LinkedNodeIterator(LinkedNodeList linkedNodeList) {
        this.list = linkedNodeList;
        this.next = linkedNodeList.header.next;
        this.expectedModCount = linkedNodeList.modCount;
    }

    public final LinkedNode2 nextNode() {
        LinkedNode2 linkedNode2 = this.next;
        LinkedNodeList linkedNodeList = this.list;
        // The end check comes before the modification check, so an exhausted iterator reports
        // NoSuchElementException first.
        if (linkedNode2 == linkedNodeList.header) {
            throw new NoSuchElementException();
        }
        if (linkedNodeList.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = linkedNode2.next;
        this.lastReturned = linkedNode2;
        return linkedNode2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != this.list.header;
    }

    @Override // java.util.Iterator
    public final void remove() {
        LinkedNode2 linkedNode2 = this.lastReturned;
        if (linkedNode2 == null) {
            throw new IllegalStateException();
        }
        LinkedNodeList linkedNodeList = this.list;
        // next already points past the removed node, so iteration carries on unaffected.
        // Re-reading modCount keeps this iterator's own removal from tripping the fail-fast check.
        linkedNodeList.removeInternal(linkedNode2, true);
        this.lastReturned = null;
        this.expectedModCount = linkedNodeList.modCount;
    }
}
