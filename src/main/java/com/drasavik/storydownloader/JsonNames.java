/*
 * Holds two fixed JsonKeyOptions key sets, built once when the class loads.
 */
package com.drasavik.storydownloader;

public abstract class JsonNames {
    public static final JsonKeyOptions FIELDS = JsonKeyOptions.of("fc", "sc", "sw", "t");
    public static final JsonKeyOptions NAMES = JsonKeyOptions.of("a");

}
