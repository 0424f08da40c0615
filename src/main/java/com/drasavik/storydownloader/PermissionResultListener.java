/*
 * Defines a callback receiving a permission request's code, permissions and results.
 */
package com.drasavik.storydownloader;

public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
