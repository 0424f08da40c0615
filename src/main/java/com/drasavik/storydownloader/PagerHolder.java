/*
 * Groups a lock, a flag and a data set observer with no behavior of their own.
 */
package com.drasavik.storydownloader;

import android.database.DataSetObserver;

/**
 * Library internal: a holder whose change notice is posted once (ClassWorkRunner kind 4 clears
 * scheduled and notifies listener under lock).
 */
public class PagerHolder {
    /**
     * A final object used as the monitor that guards scheduled and listener.
     */
    public final Object lock = new Object();
    public boolean scheduled;
    public DataSetObserver listener;
}
