package com.drasavik.storydownloader;

/** Kotlin's null checks under another name: see {@link Intrinsics}. */
public class NullChecks extends Intrinsics {
}
