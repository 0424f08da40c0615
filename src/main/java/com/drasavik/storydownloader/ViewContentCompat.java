/*
 * Static helpers that pass calls to the platform View receive-content API, wrapping and unwrapping
 * the ContentPayload type around the platform ContentInfo.
 */
package com.drasavik.storydownloader;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, final ContentReceiver listener) {
        // A null listener clears the receiver for these MIME types instead of registering an
        // adapter.
        if (listener == null) {
            ViewApiHelper.clearReceiveContentListener(view, mimeTypes);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ContentReceiverAdapter(listener));
        }
    }

    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfo contentInfoRef = payload.impl.toContentInfo();
        Objects.requireNonNull(contentInfoRef);
        ContentInfo contentInfo = (ContentInfo) contentInfoRef;
        ContentInfo result = view.performReceiveContent(contentInfo);
        // null means the view consumed all the content. Getting the same object back returns the
        // caller's payload, and anything else is wrapped as a new payload.
        if (result == null) {
            return null;
        } else {
            return result == contentInfo ? payload : new ContentPayload(new ContentInfoWrapper(result));
        }
    }
}
