package com.drasavik.storydownloader;

/**
 * Library internal: the state a BaseController is created with.
 */
public class ControllerState {
}
