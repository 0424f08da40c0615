package com.drasavik.storydownloader;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat under the name the screens call it by (getColor, checkSelfPermission).
 */
public class ColorCompat extends ContextCompat {
}
