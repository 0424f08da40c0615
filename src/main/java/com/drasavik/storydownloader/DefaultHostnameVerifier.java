package com.drasavik.storydownloader;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Has no state, so one shared INSTANCE serves every caller.
 */
public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
