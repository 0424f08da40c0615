/*
 * Maps each primitive class to its wrapper, for example int.class to Integer.class, and void is
 * included.
 */
package com.drasavik.storydownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Library internal: gson's Primitives map of the primitive types to their wrappers.
 */
public final class PrimitiveTypes {
    /**
     * Only primitives are keys, so looking up Integer.class gives null. The map is a public,
     * mutable HashMap filled once at class load.
     */
    public static final Map<Class, Class> TYPES = new HashMap<>();

    static {
        TYPES.put(boolean.class, Boolean.class);
        TYPES.put(byte.class, Byte.class);
        TYPES.put(char.class, Character.class);
        TYPES.put(double.class, Double.class);
        TYPES.put(float.class, Float.class);
        TYPES.put(int.class, Integer.class);
        TYPES.put(long.class, Long.class);
        TYPES.put(short.class, Short.class);
        TYPES.put(void.class, Void.class);
    }
}
