package com.drasavik.storydownloader;

/**
 * Library internal: gson LinkedTreeMap's Node as its iterator walks it: the next node in insertion
 * order.
 */
public class LinkedNode2 {
    public LinkedNode2 next;
    public LinkedNode2 prev;
    public Object key;
    public Object value;
}
