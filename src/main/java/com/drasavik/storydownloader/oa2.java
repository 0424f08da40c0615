package com.drasavik.storydownloader;

/**
 * gson's TypeAdapter (ValueAdapter) under the obfuscated name BoundField uses (oa2).
 */
public abstract class oa2 extends ValueAdapter {
}
