package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's UserStateSynchronizerType (not served).
 */
public enum ChannelType {
    PUSH, EMAIL, SMS
}
