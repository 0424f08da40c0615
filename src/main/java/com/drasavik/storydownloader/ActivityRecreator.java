/*
 * Looks up, once at class load, the ActivityThread class, two Activity fields and three
 * ActivityThread methods by reflection, and makes each one accessible. The helpers catch every
 * failure and return null instead. Each handle is therefore either usable or null, and users must
 * test it before calling it.
 */
package com.drasavik.storydownloader;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Library internal: the reflective handles of androidx.core's ActivityRecreator (package-private
 * there), read by ClassWorkRunner kind 3. A handle the platform lacks stays null, and kind 3 then
 * falls back to a plain recreate.
 */
final class ActivityRecreator {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method handles: static fields initialise in order, and method() reads
     * this class.
     */
    static final Class activityThreadClass = find("android.app.ActivityThread");
    static final Field mainThreadField = field(android.app.Activity.class, "mMainThread");
    static final Field tokenField = field(android.app.Activity.class, "mToken");
    /**
     * Both performStopActivity signatures are looked up, with and without the trailing String.
     * Whichever one exists is found, and the other stays null.
     */
    static final Method performStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    static final Method performStopFallbackMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API 26 and 27; on every other level the handle is null and no lookup is
     * made.
     */
    static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class) : null;

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(Class owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class... parameterTypes) {
        try {
            // When ActivityThread was not found, activityThreadClass is null and this call throws
            // inside the try, so the handle becomes null too.
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
