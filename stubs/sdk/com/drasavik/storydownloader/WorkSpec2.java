package com.drasavik.storydownloader;

/**
 * Stand-in for firebase-components' ComponentContainer (Firebase is not served): what a component
 * factory gets its dependencies from.
 */
public interface WorkSpec2 {
    Object get(Class type);
}
