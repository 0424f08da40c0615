package com.drasavik.storydownloader;

/**
 * Library internal: the base class of EmptyBase, with no members of its own.
 */
public abstract class BaseHolder {
}
