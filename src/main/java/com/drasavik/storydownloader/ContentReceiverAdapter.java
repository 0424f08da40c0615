/*
 * Bridges the platform content callback to a ContentReceiver by wrapping the incoming ContentInfo
 * and unwrapping the reply.
 */
package com.drasavik.storydownloader;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

/**
 * Library internal: androidx.core's adapter of a ContentReceiver to the platform listener (API 31).
 */
public class ContentReceiverAdapter implements OnReceiveContentListener {
    private final ContentReceiver receiver;

    public ContentReceiverAdapter(ContentReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public ContentInfo onReceiveContent(View view, ContentInfo payload) {
        ContentPayload wrapped = new ContentPayload(new ContentInfoWrapper(payload));
        ContentPayload result = receiver.onReceiveContent(view, wrapped);
        // Null means the receiver consumed everything, and it is passed on unchanged.
        if (result == null) {
            return null;
        }
        // If the receiver returned the same wrapper, the untouched original is returned without
        // unwrapping.
        return result == wrapped ? payload : result.impl.toContentInfo();
    }
}
