/*
 * Zero-argument callback that sends a ping with two int payloads through the held connection's
 * writer and returns the unit value.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class FlushCallback extends KotlinLambda implements NoArgFunction {

    final Connection connection;

    final int payload1;

    final int payload2;

    public FlushCallback(Connection connection, int payload1, int payload2) {
        super(0);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override // com.drasavik.storydownloader.NoArgFunction
    public final Object invoke() {
        Connection connection = this.connection;
        try {
            connection.writer.writePing(payload1, payload2, true);
        } catch (IOException e) {
            // An IOException goes to failConnection rather than to the caller, so invoke itself
            // does not throw it.
            connection.failConnection(e);
        }
        return UnitValue.INSTANCE;
    }
}
