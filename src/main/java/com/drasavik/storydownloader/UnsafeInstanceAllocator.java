/*
 * An allocator that rejects every request, throwing UnsupportedOperationException with the
 * requested class in its message.
 */
package com.drasavik.storydownloader;

public final class UnsafeInstanceAllocator extends ExceptionUtils
{
    public UnsafeInstanceAllocator()
    {
        super(0);
    }

    @Override
    public final Object allocate(Class type)
    {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
