/*
 * Reading failures leave as IOException, and the parsed value comes back as Object for the caller
 * to cast.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: lottie's ValueParser (package-private there), parsing one value scaled by
 * scale from a JsonReader.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
