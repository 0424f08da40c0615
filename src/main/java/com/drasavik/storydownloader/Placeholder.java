/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package com.drasavik.storydownloader;

public final class Placeholder {}
