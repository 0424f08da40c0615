/*
 * Five constants: UNKNOWN and four config-update failures. Ordinals follow declaration order, so
 * reordering the constants changes their ordinal values.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Firebase Remote Config's FirebaseRemoteConfigException.Code.
 */
public enum ErrorCode {
    UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE
}
