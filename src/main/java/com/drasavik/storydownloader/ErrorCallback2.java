/*
 * Abstract handler that is both a Marker2 and a CancellationHandler, with subclasses supplying
 * onError.
 */
package com.drasavik.storydownloader;

public abstract class ErrorCallback2 implements Marker2, CancellationHandler
{
    public abstract void onError(Throwable error);
}
