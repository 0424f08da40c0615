/*
 * Unchecked, so parsers can rethrow I/O failures without declaring them, as JsonUtils.jsonToPoint
 * does.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the unchecked error a JSON value reader raises on malformed input.
 */
public class JsonReadException extends RuntimeException {
    public JsonReadException(String message) {
        super(message);
    }
}
