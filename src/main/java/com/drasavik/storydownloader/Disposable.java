/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.drasavik.storydownloader;

public interface Disposable {}
