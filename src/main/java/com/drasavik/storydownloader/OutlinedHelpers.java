/*
 * Groups small static helpers, shared by several classes, for building strings and interpolating
 * floats.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: R8's outlined string and arithmetic helpers shared by several library files.
 */
public final class OutlinedHelpers {
    /**
     * Private, so the class is never instantiated.
     */
    private OutlinedHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * The int overload appends the digits without boxing the value.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** (end - start) * fraction + base: a linear interpolation when base is start. */
    public static float lerp(float end, float start, float fraction, float base) {
        // end 10, start 0, fraction 0.25 and base 0 give 10 * 0.25 + 0 = 2.5.
        return (end - start) * fraction + base;
    }

    /** The cast R8 left before an unreachable throw; any value passes. */
    public static void failCast(Object value) {
    }
}
