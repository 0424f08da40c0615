/*
 * Empty interface with no members, used only as a type.
 */
package com.drasavik.storydownloader;

public interface Lifecycle {
}
