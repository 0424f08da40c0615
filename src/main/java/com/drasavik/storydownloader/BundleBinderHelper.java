/*
 * Static wrappers that store and fetch an IBinder under a string key in an Android Bundle.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleBinderHelper {
    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
