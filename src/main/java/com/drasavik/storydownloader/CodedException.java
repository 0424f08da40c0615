package com.drasavik.storydownloader;

import com.google.firebase.FirebaseException;

/**
 * An exception with an error code.
 */
public class CodedException extends FirebaseException {

    private final ErrorCode code;

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message The detail message.
     */
    public CodedException(String message) {
        super(message);
        // Constructors that take no code default to UNKNOWN.
        code = ErrorCode.UNKNOWN;
    }

    /**
     * Constructs a new exception with the specified detail message and code.
     *
     * @param message The detail message.
     * @param code the error code.
     */
    public CodedException(String message, ErrorCode code) {
        super(message);
        // The code is stored as given; null is not replaced with UNKNOWN.
        this.code = code;
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message The detail message.
     * @param cause The cause.
     */
    public CodedException(String message, Exception cause) {
        super(message, cause);
        code = ErrorCode.UNKNOWN;
    }

    /**
     * This is the only constructor with a fixed message. It always reports
     * CONFIG_UPDATE_MESSAGE_INVALID.
     */
    public CodedException(Throwable cause) {
        super("Unable to parse config update message.", cause);
        code = ErrorCode.CONFIG_UPDATE_MESSAGE_INVALID;
    }

}
