/*
 * A handle with a single operation, which cancels the call it stands for.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Call as ApiCallback receives it: the call can be cancelled.
 */
public interface HttpCall {
    void cancel();
}
