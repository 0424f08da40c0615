/*
 * Calls a named public getter by reflection and returns a default when that fails.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: appcompat's reflective getter call: the result of the named no-argument method
 * of target, or the default when it cannot be called.
 */
public final class ReflectionHelper {
    public static Object invokeOrDefault(Object target, String methodName, Object defaultValue) {
        try {
            // getMethod also finds inherited public methods. Any failure returns the default,
            // including a null target or an exception the method throws.
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
