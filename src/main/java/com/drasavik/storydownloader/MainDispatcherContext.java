/*
 * A context element keyed by DispatcherKeys.mainKey().
 */
package com.drasavik.storydownloader;

public final class MainDispatcherContext extends ContextElementBase
{
    public MainDispatcherContext()
    {
        super(DispatcherKeys.mainKey());
    }
}
