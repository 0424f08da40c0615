package com.drasavik.storydownloader;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat under the name VidSplashOpenAdsManager calls it by (checkSelfPermission).
 */
public class PermissionCompat extends ContextCompat {
}
