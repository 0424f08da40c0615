package com.drasavik.storydownloader;

/**
 * Library internal: lottie's ValueParser under its obfuscated name (xm).
 */
public interface xm {
    Object l(bv0 reader, float scale) throws uu0;
}
