/*
 * Empty marker interface with no methods, so implementing it only adds a type tag.
 */
package com.drasavik.storydownloader;

public interface Marker4 {}
