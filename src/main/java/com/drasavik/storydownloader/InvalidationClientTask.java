/*
 * A Runnable that, for kind 0, asks the client's current service to check access for the client's
 * name and stores the answer as the client's version.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the multi-instance client's two tasks by kind: 0 registers with the service
 * (the version it answers is kept), 1 notifies that tables changed.
 */
public class InvalidationClientTask implements Runnable {
    private final InvalidationServiceClient client;
    private final int kind;

    public InvalidationClientTask(InvalidationServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteStatusService service = client.getService();
        // When there is no service yet, the run does nothing; the service is read once, so a later
        // change does not affect this run.
        if (kind == 0 && service != null) {
            client.setVersion(service.checkPackageAccess(new ClientIdentity(), client.getName()));
        }
    }
}
