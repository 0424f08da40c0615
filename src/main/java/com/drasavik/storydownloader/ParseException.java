/*
 * A checked IOException that carries only a message, so any code catching IOException also catches
 * a parse failure.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: the IOException a lottie value parser throws on malformed JSON.
 */
public class ParseException extends IOException {
    public ParseException(String message) {
        super(message);
    }
}
