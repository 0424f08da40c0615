package com.drasavik.storydownloader;

/**
 * kotlin's Function1 under the name CollectionStringMapper implements.
 */
public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
