/*
 * Keep-alive ping task for a connection. Each run either sends a ping and returns the interval in
 * nanoseconds until the next run, or, when the previous ping has had no pong, fails the connection
 * and returns -1.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class PingTask extends KotlinLambda implements Function0 {
    final Connection connection;
    final long pingIntervalNanos;

    public PingTask(Connection connection, long pingIntervalNanos) {
        super(0);
        this.connection = connection;
        this.pingIntervalNanos = pingIntervalNanos;
    }

    @Override
    public final Object invoke() {
        Connection connection = this.connection;
        boolean pongOverdue;
        // The counters are read and pingsSent is increased under the connection's lock, so the
        // check and the increment happen as one step.
        synchronized (connection) {
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            // The previous ping is still unanswered.
            if (pongsReceived < pingsSent) {
                pongOverdue = true;
            } else {
                connection.pingsSent = pingsSent + 1;
                pongOverdue = false;
            }
        }
        long nextDelay;
        if (pongOverdue) {
            connection.failConnection(null);
            nextDelay = -1;
        } else {
            try {
                // A failed write fails the connection, yet the interval is still returned.
                connection.writer.ping(1, 0, false);
            } catch (IOException e) {
                connection.failConnection(e);
            }
            nextDelay = this.pingIntervalNanos;
        }
        return Long.valueOf(nextDelay);
    }
}
