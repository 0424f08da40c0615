/*
 * Dialog base class that reports its own lifecycle through a lazily created LifecycleRegistrar and
 * routes back presses through an OnBackPressedDispatcher. onCreate sends ON_CREATE, onStart sends
 * ON_RESUME, and onStop sends ON_DESTROY and then drops the registrar. Any of these callbacks, or
 * getLifecycle, builds a registrar on demand. Back presses go to the dispatcher, whose fallback
 * runnable is a ClassWorkRunner over this dialog.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.Lifecycle;

public abstract class LifecycleDialog extends Dialog implements OnBackPressedDispatcherOwner {

    private LifecycleRegistrar _lifecycleRegistry;

    private final androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher;

    public LifecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The runnable given to the dispatcher is its fallback, which runs when no enabled
        // callback handles a back press.
        this.onBackPressedDispatcher = new androidx.activity.OnBackPressedDispatcher(new ClassWorkRunner(this, 1));
    }

    /**
     * Static entry point that runs the platform Dialog back handling directly, skipping the
     * dispatcher; the null check rejects a missing dialog.
     */
    public static void callSuperOnBackPressed(LifecycleDialog lifecycleDialog) {
        NullChecks.checkParameter(lifecycleDialog, "this$0");
        lifecycleDialog.superOnBackPressed();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleRegistrar registry = this._lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistrar(this);
            this._lifecycleRegistry = registry;
        }
        registry.handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        LifecycleRegistrar registry = this._lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistrar(this);
            this._lifecycleRegistry = registry;
        }
        registry.handleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        LifecycleRegistrar registry = this._lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistrar(this);
            this._lifecycleRegistry = registry;
        }
        registry.handleEvent(Lifecycle.Event.ON_DESTROY);
        // Clearing the field after ON_DESTROY means the next lifecycle call or getLifecycle starts
        // with a brand-new registrar.
        this._lifecycleRegistry = null;
        super.onStop();
    }

    @Override // com.drasavik.storydownloader.LifecycleProvider
    public final Lifecycle getLifecycle() {
        LifecycleRegistrar registry = this._lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistrar(this);
            this._lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override // androidx.activity.OnBackPressedDispatcherOwner
    public final androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        this.onBackPressedDispatcher.onBackPressed();
    }

    /**
     * Exists because the static helper cannot invoke super on another instance.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
