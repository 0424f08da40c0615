/*
 * Finds field offsets in a flatbuffer table, which sits at position in buffer and has a vtable of
 * offsets.
 */
package com.drasavik.storydownloader;

import java.nio.ByteBuffer;

/**
 * Library internal: a flatbuffers Table (emoji2's metadata): the buffer, the table's position and
 * its vtable offsets.
 */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    /** The offset of field vtableOffset within the table, or 0 when it is absent. */
    public int fieldOffset(int vtableOffset) {
        // The table begins with a signed offset back to its vtable: a table at 100 that holds 8
        // has its vtable at 92.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes. If that size is 10, vtableOffset 4 reads
        // the short at 96, while 12 lies past the end and gives 0.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
