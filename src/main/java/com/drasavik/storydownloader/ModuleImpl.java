package com.drasavik.storydownloader;

/**
 * Library internal: the one Module Helpers.serviceIterator yields.
 */
public class ModuleImpl implements Module {
}
