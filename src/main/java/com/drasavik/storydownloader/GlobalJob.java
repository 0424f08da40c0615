/*
 * A job-holder node that returns itself as its job, always reports itself active and uses the list
 * head's toString.
 */
package com.drasavik.storydownloader;

public final class GlobalJob extends LinkedListHead implements JobHolder
{
    @Override
    public final GlobalJob getJob()
    {
        return this;
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public final String toString()
    {
        return super.toString();
    }
}
