/*
 * The constructor rounds the slot count up to a power of two: capacity 5 gives highestOneBit(9) =
 * 8, 8 stays 8, and 0 or less gives 1. Head and tail both start at 0.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' ArrayQueue: a ring of tasks between head and tail (the
 * capacity stays a power of two).
 */
public class TaskRingBuffer {
    public Object[] elements;
    public int head;
    public int tail;

    public TaskRingBuffer(int capacity) {
        this.elements = new Object[Integer.highestOneBit(Math.max(capacity, 1) * 2 - 1)];
    }
}
