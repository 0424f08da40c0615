package com.drasavik.storydownloader;

/**
 * Library internal: the initialisation settings an SDK hands to ContextListener; it carries none
 * the project reads.
 */
public class InitConfig {
}
