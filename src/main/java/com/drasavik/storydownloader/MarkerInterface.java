/*
 * An interface with no members; implementing it adds a type and no methods.
 */
package com.drasavik.storydownloader;

public interface MarkerInterface {}
