/*
 * Extends RuntimeException, so callers need not declare or catch it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's JsonSyntaxException, unchecked.
 */
public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message) {
        super(message);
    }
}
