/*
 * sharedLock is static, so it is one lock object for every instance; loading starts false until
 * setLoading changes it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a holder of a loading flag guarded by one shared lock (ClassWorkRunner kind 16
 * clears it).
 */
public class LoadingHolder {
    public static final Object sharedLock = new Object();
    private boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
