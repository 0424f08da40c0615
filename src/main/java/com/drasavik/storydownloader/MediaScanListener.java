/*
 * Receives the media scanner's completion callback and does nothing with the path or URI, so the
 * scan's outcome is not checked.
 */
package com.drasavik.storydownloader;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The media scan of a downloaded wallpaper: nothing waits for its end.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
