/*
 * Calls androidx.core's TypefaceCompatUtil to map a URI's contents into memory, make a temporary
 * file, or copy a font resource into a file.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * androidx.core's TypefaceCompatUtil under the names ReflectiveTypefaceFactory calls.
 */
public final class FontFileUtils {
    public static ByteBuffer mapUri(Context context, Uri uri) {
        // No cancellation signal is passed, so the mapping cannot be cancelled.
        return TypefaceCompatUtil.mmap(context, null, uri);
    }

    public static File createTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean copyToFile(File file, Resources resources, int resourceId) {
        // The boolean reports whether the copy succeeded.
        return TypefaceCompatUtil.copyToFile(file, resources, resourceId);
    }
}
