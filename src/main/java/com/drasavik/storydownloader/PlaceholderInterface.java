/*
 * Empty interface with no members for implementers to provide.
 */
package com.drasavik.storydownloader;

public interface PlaceholderInterface {
}
