/*
 * Reports whether the given context uses device-protected storage by asking the context itself.
 */
package com.drasavik.storydownloader;

import android.content.Context;

public abstract class StorageUtils {    
    public static boolean isDeviceProtected(Context context) {
       return context.isDeviceProtectedStorage();
    }
}
