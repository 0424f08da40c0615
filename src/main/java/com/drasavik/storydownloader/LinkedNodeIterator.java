/*
 * Fail-fast iterator over a circular LinkedNodeList whose header node is a sentinel. Iteration
 * starts at header.next and stops on coming back to header. It snapshots the list's modCount and
 * throws ConcurrentModificationException when the list changes other than through this iterator's
 * remove. Subclasses build next() on top of nextNode.
 */
package com.drasavik.storydownloader;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedNodeIterator implements Iterator {
    public final LinkedNodeList list;
    public LinkedTreeNode next;
    public LinkedTreeNode lastReturned = null;
    public int expectedModCount;

    public LinkedNodeIterator(LinkedNodeList linkedNodeList) {
        this.list = linkedNodeList;
        this.next = linkedNodeList.header.next;
        this.expectedModCount = linkedNodeList.modCount;
    }

    public final LinkedTreeNode nextNode() {
        LinkedTreeNode linkedTreeNode = this.next;
        LinkedNodeList linkedNodeList = this.list;
        // The end test comes before the modification check, so an exhausted iterator reports
        // NoSuchElementException even after the list has changed.
        if (linkedTreeNode == linkedNodeList.header) {
            throw new NoSuchElementException();
        }
        if (linkedNodeList.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = linkedTreeNode.next;
        this.lastReturned = linkedTreeNode;
        return linkedTreeNode;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != this.list.header;
    }

    @Override // java.util.Iterator
    public final void remove() {
        LinkedTreeNode linkedTreeNode = this.lastReturned;
        if (linkedTreeNode == null) {
            throw new IllegalStateException();
        }
        LinkedNodeList linkedNodeList = this.list;
        // The snapshot is refreshed after removal, so this iterator's own change does not trip the
        // fail-fast check on the next call.
        linkedNodeList.removeInternal(linkedTreeNode, true);
        // Clearing this makes a second remove without an intervening next throw
        // IllegalStateException.
        this.lastReturned = null;
        this.expectedModCount = linkedNodeList.modCount;
    }
}
