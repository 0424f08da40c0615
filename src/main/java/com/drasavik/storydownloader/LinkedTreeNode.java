/*
 * A plain mutable node: prev and next chain nodes in insertion order, and key and value hold the
 * entry.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson LinkedTreeMap's Node as its iterator walks it: the next node in insertion
 * order.
 */
public class LinkedTreeNode {
    public LinkedTreeNode next;
    public LinkedTreeNode prev;
    public Object key;
    public Object value;
}
