/*
 * Works as a JSON type adapter that only handles null: read consumes a null token and returns
 * null, and write emits a JSON null for a null value. Any other token or value throws, so the
 * stored factory and bound fields never take part in a conversion.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.util.Map;

/**
 * Library internal: gson ReflectiveTypeAdapterFactory's Adapter: an object made by its factory,
 * with its bound fields. The project's copy reads and writes no JSON through it: only a JSON null
 * is read (as null) and a null value written.
 */
public class ReflectiveAdapter extends JsonTypeAdapter {
    public final InstanceFactory constructor;
    public final Map boundFields;

    public ReflectiveAdapter(InstanceFactory constructor, Map boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public Object read(JsonInput in) {
        // Only when peek reports 9 is the token consumed through nextNull; for any other token
        // nothing is read here and JsonFormatException is thrown.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        throw new JsonFormatException("Reading objects is not supported");
    }

    @Override
    public void write(JsonOutput out, Object value) throws IOException {
        // A null value is written and the method returns early; a non-null one throws IOException
        // before anything reaches out.
        if (value == null) {
            out.nullValue();
            return;
        }
        throw new IOException("Writing objects is not supported");
    }
}
