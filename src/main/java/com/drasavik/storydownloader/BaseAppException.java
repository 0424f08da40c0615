package com.drasavik.storydownloader;

/**
 * Library internal: FirebaseException, the base of the Firebase exceptions.
 */
public class BaseAppException extends Exception {
    public BaseAppException() {
    }

    public BaseAppException(String message) {
        super(message);
    }

    public BaseAppException(String message, Throwable cause) {
        super(message, cause);
    }
}
