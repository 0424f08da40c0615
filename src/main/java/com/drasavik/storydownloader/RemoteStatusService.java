/*
 * Declares a Binder interface with two calls: one takes feature names and a result code, the other
 * returns an int for a client and feature.
 */
package com.drasavik.storydownloader;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStatusService extends IInterface {
    public void onPermissionsResult (String[] requestedFeatures, int result) throws RemoteException;

    public int checkPackageAccess (ClientIdentity clientIdentity, String requestedFeatureId);
}
