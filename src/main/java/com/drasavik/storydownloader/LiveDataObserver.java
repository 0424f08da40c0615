package com.drasavik.storydownloader;

/**
 * Library internal: an observer type of the androidx libraries (LiveData's observer as
 * ActiveStateHandler keeps it); the code calls none of its members.
 */
public interface LiveDataObserver {
}
