/*
 * Abstract subtype of BaseComponent that adds no members of its own.
 */
package com.drasavik.storydownloader;

public abstract class ContextBase extends BaseComponent {}
