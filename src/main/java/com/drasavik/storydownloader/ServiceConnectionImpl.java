/*
 * Connects the client to a bound service. On connect it looks up the local interface under the
 * invalidation service descriptor, stores it on the client (or null if it is not a
 * RemoteStatusService) and queues the client's refresh task on its executor. On disconnect it
 * clears the stored service.
 */
package com.drasavik.storydownloader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Library internal: the multi-instance client's service connection: connected, it keeps the
 * service and runs the refresh task; disconnected, it drops the service.
 */
public class ServiceConnectionImpl implements ServiceConnection {
    private final InvalidationServiceClient client;

    public ServiceConnectionImpl(InvalidationServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface returns an object only when the binder lives in this process; for a
        // remote binder it gives null, and the client then holds no service.
        android.os.IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
        client.setService(local instanceof RemoteStatusService ? (RemoteStatusService) local : null);
        // The refresh task is queued even when the stored service is null.
        client.getExecutor().execute(client.getRefreshTask());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.setService(null);
    }
}
