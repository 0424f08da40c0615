package com.drasavik.storydownloader;

/**
 * Library internal: gson's LinkedTreeMap as its iterator sees it: a circular list of nodes behind
 * header, and a count of structural changes.
 */
public class LinkedNodeList {
    public final LinkedNode2 header = new LinkedNode2();
    public int modCount;

    public LinkedNodeList() {
        header.next = header;
        header.prev = header;
    }

    public void removeInternal(LinkedNode2 node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        modCount++;
    }
}
