/*
 * Exposes ActivityCompat's permission rationale check through one static call.
 */
package com.drasavik.storydownloader;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * androidx ActivityCompat under the name the permission screens call it by.
 */
public class PermissionHelper extends ActivityCompat {

    // Read only for its class initialisation by ClassWorkRunner kind 3 (library code).
    public static int flags;

    /**
     * Returns true when the user denied the permission before without choosing not to be asked
     * again, so an explanation can be shown first.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
