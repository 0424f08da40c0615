/*
 * Declares a single hook that consumes content offered to a view.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.core's OnReceiveContentListener: takes what it can of the payload
 * and returns the rest (or null).
 */
public interface ContentReceiver {
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
