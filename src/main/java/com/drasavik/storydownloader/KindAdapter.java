/*
 * Converts values between a JSON stream and Java objects around a delegate adapter, with kind
 * choosing the shape. Kind 0 wraps one number as an AtomicLong, kind 1 maps a JSON array to an
 * AtomicLongArray, and any other kind makes the delegate accept null. Read and write use the same
 * kind, so a round trip keeps its shape.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class KindAdapter extends ValueAdapter {


    public final ValueAdapter delegate;
    public final int kind;

    @Override
    public final Object read(JsonInput reader) throws JsonReadException, MalformedURLException, UnknownHostException {
        switch (this.kind) {
            case 0:
                // The delegate must yield a Number; longValue drops any fraction, so 2.9 becomes
                // 2.
                return new AtomicLong(((Number) this.delegate.read(reader)).longValue());
            case 1:
                // Elements are buffered first because AtomicLongArray needs its length up front;
                // [3, 7] fills the list with 3 and 7, then a length-2 array with the same values,
                // and [] gives a length-0 array.
                ArrayList values = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    values.add(Long.valueOf(((Number) this.delegate.read(reader)).longValue()));
                }
                reader.endArray();
                int size = values.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) values.get(i)).longValue());
                }
                return atomicLongArray;
            default:
                // 9 is the token kind for a JSON null
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                }
                return this.delegate.read(reader);
        }
    }


    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                // Unwraps the current value and lets the delegate write it as a plain number.
                this.delegate.write(writer, Long.valueOf(((AtomicLong) value).get()));
                return;
            case 1:
                AtomicLongArray atomicLongArray = (AtomicLongArray) value;
                writer.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.delegate.write(writer, Long.valueOf(atomicLongArray.get(i)));
                }
                writer.endArray();
                return;
            default:
                // Null is written here directly, so in this mode the delegate never receives null.
                if (value == null) {
                    writer.nullValue();
                    return;
                } else {
                    this.delegate.write(writer, value);
                    return;
                }
        }
    }

    public KindAdapter(ValueAdapter delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
