/*
 * Turns the reader's next value into an object, with lengths multiplied by scale.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's ValueParser (package-private in the served library).
 */
public interface LottieValueParser {
    Object parse(LottieJsonReader reader, float scale) throws LottieJsonException;
}
