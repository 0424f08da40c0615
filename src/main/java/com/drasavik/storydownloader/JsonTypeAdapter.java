package com.drasavik.storydownloader;

/**
 * gson's TypeAdapter (ValueAdapter) under the name ReflectiveJsonAdapterFactory uses.
 */
public abstract class JsonTypeAdapter extends ValueAdapter {
}
