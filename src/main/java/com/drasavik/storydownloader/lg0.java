package com.drasavik.storydownloader;

/**
 * kotlin's Function0 under its obfuscated name (lg0).
 */
public interface lg0 extends kotlin.jvm.functions.Function0 {
}
