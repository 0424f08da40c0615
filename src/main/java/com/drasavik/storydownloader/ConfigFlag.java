/*
 * Adds no behaviour of its own; the kind value goes straight to ExceptionUtils.
 */
package com.drasavik.storydownloader;

/**
 * Firebase Performance's configuration flag: the flag names ExceptionUtils already declares, under
 * the name NetworkRequestSamplingRateFlag extends.
 */
public class ConfigFlag extends ExceptionUtils {
    public ConfigFlag(int kind) {
        super(kind);
    }
}
