/*
 * Five registration states, declared in this order, which sets their ordinals.
 */
package com.drasavik.storydownloader;

public enum RegistrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
