/*
 * Two-way listener contract: a caller reports either a RegistrationResult or an Exception, and
 * each method's boolean is the listener's answer.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-installations' StateListener, told each registration result or
 * error; true once it is done.
 */
public interface RegistrationCallback {
    boolean onRegistrationResult(RegistrationResult registrationResult);

    boolean onRegistrationError(Exception exception);
}
