/*
 * A sentinel-headed doubly linked list that counts structural changes.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's LinkedTreeMap as its iterator sees it: a circular list of nodes behind
 * header, and a count of structural changes.
 */
public class LinkedNodeList {
    public final LinkedTreeNode header = new LinkedTreeNode();
    public int modCount;

    public LinkedNodeList() {
        // An empty list is the header linked to itself, so neighbours are never null.
        header.next = header;
        header.prev = header;
    }

    public void removeInternal(LinkedTreeNode node, boolean unlink) {
        // With unlink false the change is only counted. Either way modCount grows, so iterators
        // can notice it; for h, A, B, removing A links h straight to B.
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        modCount++;
    }
}
