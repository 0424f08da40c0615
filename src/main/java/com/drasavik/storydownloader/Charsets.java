package com.drasavik.storydownloader;

import java.nio.charset.Charset;

/**
 * Library internal: kotlin's Charsets under its obfuscated member names (a = UTF-8).
 */
public final class Charsets {
    public static final Charset a = Charset.forName("UTF-8");
}
