/*
 * Node holding a fixed value and a mutable entries list; a new node's next and prev point to
 * itself.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

public final class LinkedNode {
    public LinkedNode next;
    public LinkedNode prev;

    public final Object value;
    public ArrayList entries;

    public LinkedNode(Object obj) {
        this.value = obj;
        this.next = this;
        this.prev = this;
    }
}
