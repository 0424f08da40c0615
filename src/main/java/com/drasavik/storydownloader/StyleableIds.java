/*
 * Holds one static array of twelve attribute resource ids, used as a styleable lookup table.
 */
package com.drasavik.storydownloader;

public abstract class StyleableIds {
    public static final int[] styleableAttrs = {16842948, 16842987, 16842993, 2130969058, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969219, 2130969574, 2130969661, 2130969672};
}
