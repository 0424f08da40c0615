/*
 * Carries a message about a JSON reading failure as a checked IOException, so code that already
 * catches IOException also catches it.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: the IOException lottie's JSON reading throws.
 */
public class LottieJsonException extends IOException {
    public LottieJsonException(String message) {
        super(message);
    }
}
