/*
 * Holds two checks: which header names are sensitive, and whether a range fits within a size.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's check for headers whose values stay out of error messages.
 */
public class RangeChecks {
    public static boolean isSensitiveHeader(String name) {
        // Names match regardless of case, so "cookie" counts as sensitive.
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }

    /** okio's checkOffsetAndCount: offset and byteCount must lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative if either one is, and size - offset avoids overflow. For
        // size 10, offset 4 and count 7, 6 < 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
