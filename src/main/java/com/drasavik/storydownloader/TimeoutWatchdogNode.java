/*
 * A singly linked node whose static head is shared by all nodes. timeoutAt is compared with
 * System.nanoTime when deciding whether a node has expired.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's AsyncTimeout node: the queue of pending timeouts (head is a sentinel),
 * ordered by when they time out; onTimeout runs when one has passed.
 */
public class TimeoutWatchdogNode {
    public static TimeoutWatchdogNode head;
    public TimeoutWatchdogNode next;
    public long timeoutAt;

    public void onTimeout() {
    }
}
