/*
 * Declares no members, so implementing it adds only a type.
 */
package com.drasavik.storydownloader;

public interface MarkerInterface2 {
}
