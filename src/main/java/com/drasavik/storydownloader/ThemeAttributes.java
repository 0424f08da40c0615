/*
 * Static array of seven int ids, built once when the class loads; all callers share the same array
 * instance.
 */
package com.drasavik.storydownloader;

public abstract class ThemeAttributes
{
    // Theme attribute resource ids
    public static final int[] ATTRIBUTE_IDS;
    
    static {
        ATTRIBUTE_IDS = new int[] { 2130969548, 2130969550, 2130969552, 2130969553, 2130969554, 2130969558, 2130969560 };
    }
}
