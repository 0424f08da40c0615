package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' NodeList, the list of a job's handlers.
 */
public interface NodeList {
}
