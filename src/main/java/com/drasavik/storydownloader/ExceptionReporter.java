/*
 * Callback contract for reporting a message together with the throwable behind it.
 */
package com.drasavik.storydownloader;

public interface ExceptionReporter {
    void reportException(String exceptionMessage, Throwable throwable);
}
