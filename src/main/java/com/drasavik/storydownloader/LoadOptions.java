package com.drasavik.storydownloader;

/**
 * Library internal: glide's Options, the options of one load; the project reads none.
 */
public class LoadOptions {
}
