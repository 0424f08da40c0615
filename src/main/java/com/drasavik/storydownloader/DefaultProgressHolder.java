package com.drasavik.storydownloader;

/**
 * ProgressListener.NO_OP: a download callback that does nothing.
 */
public final class DefaultProgressHolder extends ProgressListener {
}
