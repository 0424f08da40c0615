/*
 * Three statuses whose ordinals follow declaration order; reordering them changes every ordinal.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-installations' FirebaseInstallationsException.Status.
 */
public enum ErrorStatus {
    BAD_CONFIG, UNAVAILABLE, TOO_MANY_REQUESTS
}
