package com.google.android.gms.internal.firebase_messaging;

import java.io.InputStream;

/**
 * Stand-in for Firebase Messaging's obfuscated stream helper (zzj; not served): zza limits a
 * stream to at most limit bytes.
 */
public class zzj {
    public static InputStream zza(InputStream in, long limit) {
        return com.google.common.io.ByteStreams.limit(in, limit);
    }
}
