package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: lottie's JSON IOException under its obfuscated name (uu0).
 */
public class uu0 extends IOException {
    public uu0(String message) {
        super(message);
    }
}
