/*
 * IOException subtype that carries only a message; the fixed serialVersionUID keeps its serialized
 * form stable.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class IoFailureException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public IoFailureException(String message) {
        super(message);
    }
}
