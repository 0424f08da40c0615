package com.drasavik.storydownloader;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for OneSignal's remote-params callback (not served): it hands what arrives to the
 * waiting queue.
 */
public class QueueCallback {
    private final BlockingQueue queue;

    public QueueCallback(BlockingQueue queue) {
        this.queue = queue;
    }

    public void complete(Object result) {
        queue.offer(result);
    }
}
