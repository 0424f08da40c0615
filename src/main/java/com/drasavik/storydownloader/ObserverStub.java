/*
 * Forwards invalidation notices from another instance to a client by running the client's task on
 * its executor.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Room's IMultiInstanceInvalidationCallback stub of a client: told the tables
 * another instance invalidated, it runs the client's notify task.
 */
public class ObserverStub {
    private final InvalidationServiceClient client;

    public ObserverStub(InvalidationServiceClient client) {
        this.client = client;
    }

    public void onInvalidation(String[] tables) {
        // The table names are ignored; each call queues the client's notify task once more on the
        // client's executor.
        client.getExecutor().execute(client.getNotifyTask());
    }
}
