/*
 * Holds two JsonKeyOptions built once at class load, one for the key ef and one for the keys ty
 * and v.
 */
package com.drasavik.storydownloader;

public abstract class OptionNames {
    public static final JsonKeyOptions efOptions;
    public static final JsonKeyOptions tyVOptions;

    static {
        efOptions = JsonKeyOptions.of("ef");
        tyVOptions = JsonKeyOptions.of("ty", "v");
    }
}
