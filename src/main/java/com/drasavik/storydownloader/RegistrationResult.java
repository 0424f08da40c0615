/*
 * Immutable pair of a RegistrationState and a String value, both set once in the constructor and
 * read through public final fields.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-installations' PersistedInstallationEntry as a listener reads it: the
 * registration state and the installation id.
 */
public class RegistrationResult {
    public final RegistrationState state;
    public final String value;

    public RegistrationResult(RegistrationState state, String value) {
        this.state = state;
        this.value = value;
    }
}
