/*
 * An unchecked exception that carries only a message, so encoders can throw it without declaring
 * it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-encoders' EncodingException.
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
