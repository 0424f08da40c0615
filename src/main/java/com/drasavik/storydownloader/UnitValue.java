/*
 * Exposes kotlin.Unit's single instance as a static field for Java callers.
 */
package com.drasavik.storydownloader;

/**
 * kotlin's Unit under the name FlushCallback returns.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
