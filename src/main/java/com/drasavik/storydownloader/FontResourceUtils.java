package com.drasavik.storydownloader;

import android.content.res.Resources;

import androidx.core.content.res.FontResourcesParserCompat;

import java.util.List;

/**
 * androidx.core's FontResourcesParserCompat.readCerts under the name AppUtils calls.
 */
public class FontResourceUtils {
    public static List<List<byte[]>> readCertificates(Resources resources, int certsId) {
        return FontResourcesParserCompat.readCerts(resources, certsId);
    }
}
