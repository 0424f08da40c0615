package com.drasavik.storydownloader;

/**
 * kotlin's Function0 under the name FlushCallback implements.
 */
public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
