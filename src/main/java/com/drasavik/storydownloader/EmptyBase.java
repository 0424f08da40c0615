/*
 * Declares no members; it is a final BaseHolder with nothing added.
 */
package com.drasavik.storydownloader;

public final class EmptyBase extends BaseHolder {
}
