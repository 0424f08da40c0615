package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's AbstractCollection, whose toString maps itself through
 * CollectionStringMapper.
 */
public abstract class BaseCollection extends java.util.AbstractCollection {
}
