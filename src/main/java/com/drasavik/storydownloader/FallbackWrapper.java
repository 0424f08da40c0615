/*
 * Final concrete subtype of FallbackWrapperBase that adds no members.
 */
package com.drasavik.storydownloader;

public final class FallbackWrapper extends FallbackWrapperBase {
}
