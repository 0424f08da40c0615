package com.drasavik.storydownloader;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for OneSignal's remote-params callback: it hands what arrives to the
 * waiting queue.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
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
