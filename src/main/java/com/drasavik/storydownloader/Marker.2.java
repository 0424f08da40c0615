package com.drasavik.storydownloader;

/**
 * Has no members. Subclasses supply any state or behavior.
 */
public abstract class Marker {}
