/*
 * Reads the cached content length and redirect URI from ExoPlayer content metadata, falling back
 * to -1 or null when the key is absent.
 */
package com.drasavik.storydownloader;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public abstract class ContentMetadataUtil {
    public static long getContentLength(ContentMetadata cm) {
        return cm.get("exo_len", -1L);
    }
    public static Uri getRedirectUri(ContentMetadata cm) {
        String uriString = cm.get("exo_redir", (String) null);
        return uriString == null ? null : Uri.parse(uriString);
    }
}
