/*
 * An abstract base with a shared default source, kotlin's Random.Default.
 */
package com.drasavik.storydownloader;

/**
 * kotlin.random.Random under the name SerializableWrapper extends, with its default source.
 */
public abstract class RandomSource extends kotlin.random.Random {
    public static final kotlin.random.Random defaultSource = kotlin.random.Random.Default;
}
