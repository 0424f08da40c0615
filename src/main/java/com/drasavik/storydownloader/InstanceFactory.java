/*
 * It has a single method, so a lambda or method reference can serve as the factory.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's ObjectConstructor, making a new instance of one type.
 */
public interface InstanceFactory {
    Object construct();
}
