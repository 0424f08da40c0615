/*
 * Only the first node after the sentinel is examined, because the queue is kept in the order the
 * nodes time out.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio AsyncTimeout.awaitTimeout: removes and returns the node that timed out,
 * or null after waiting for the next one; returns head once the queue stayed idle. Called while
 * holding TimeoutWatchdogNode.class.
 */
public final class TimeoutQueue {
    private static final long IDLE_TIMEOUT_MILLIS = 60000L;

    public static TimeoutWatchdogNode awaitTimeout() throws InterruptedException {
        TimeoutWatchdogNode head = TimeoutWatchdogNode.head;
        TimeoutWatchdogNode node = head == null ? null : head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeoutWatchdogNode.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returns head only when a full 60 s wait has passed and the queue is still empty.
            // Waking early, or finding a new node, returns null so the caller loops and checks
            // again.
            return head != null && head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_MILLIS * 1000000L ? head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // Splits the remaining nanoseconds into wait's millisecond and nanosecond arguments:
            // 2,500,000 ns waits 2 ms plus 500,000 ns. Null is returned so the caller checks again
            // after waking.
            TimeoutWatchdogNode.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            return null;
        }
        // Unlinks the expired node from the front of the queue and clears its link before
        // returning it.
        head.next = node.next;
        node.next = null;
        return node;
    }
}
