/*
 * Wraps one Class. equals and hashCode are not overridden, so two keys match only when they are
 * the same instance.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-components' Qualified, the key a component is bound under.
 */
public class BindingKey {
    public final Class type;

    public BindingKey(Class type) {
        this.type = type;
    }
}
