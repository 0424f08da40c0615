/*
 * Receives the media scanner's completion callback with the scanned path and its content Uri and
 * ignores both, so finishing a scan has no effect.
 */
package com.drasavik.storydownloader;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The end of a media scan that the caller only starts; nothing waits for it.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
