/*
 * Subclasses such as ActivityCallbacksRelay extend this to override only the one or two callbacks
 * they need, while the other callbacks stay no-ops.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Library internal: lifecycle-process's EmptyActivityLifecycleCallbacks (package-private there):
 * every callback does nothing until overridden.
 */
public class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * The bundle is left untouched, so nothing extra is saved for the activity.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
