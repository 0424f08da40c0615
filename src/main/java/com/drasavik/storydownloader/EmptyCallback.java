/*
 * A CallbackBase subtype that adds nothing and inherits all behavior.
 */
package com.drasavik.storydownloader;

public final class EmptyCallback extends CallbackBase
{
}
