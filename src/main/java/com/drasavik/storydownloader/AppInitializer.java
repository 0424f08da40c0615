/*
 * Runs startup initializers named in manifest metadata, once per process. discoverInitializers
 * collects each metadata key whose value equals the androidx_startup string and whose class is an
 * Initializer, then passes each class to discoverAndInitialize. That method builds the class
 * reflectively, initializes its dependencies first by recursion, and caches what create returns in
 * initializedComponents. One HashSet of components under construction is shared across a pass to
 * detect cycles.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide registry that runs each Initializer listed in the metadata once, after its
 * dependencies, and caches the value that create returns.
 */
public final class AppInitializer {
    /**
     * Guards first creation of sInstance; sInstance is volatile so the unlocked null check in
     * getInstance sees a fully built object.
     */
    public static final Object lock = new Object();
    public static volatile AppInitializer sInstance = null;
    /**
     * Maps each Initializer class to the value its create returned; a class found here is not
     * built again.
     */
    public final HashMap initializedComponents;
    public final HashSet mDiscovered;
    public final Context mContext;

    /**
     * Rethrows any Throwable, checked or not, without wrapping or declaring it; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final Object discoverAndInitialize(Class component, HashSet initializing) {
        Object result;
        boolean tracing = TraceUtils.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class still in initializing was reached again through its own dependency chain,
            // e.g. A needs B and B needs A.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            HashMap initialized = this.initializedComponents;
            if (initialized.containsKey(component)) {
                result = initialized.get(component);
            } else {
                initializing.add(component);
                try {
                    // Needs an accessible no-argument constructor; a failure here, in a dependency
                    // or in create is wrapped in StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                discoverAndInitialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.mContext);
                    // Removed from initializing before caching, so later references find the
                    // cached value instead of reporting a cycle.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            }
        } catch (Throwable failure) {
            // Close the trace section before passing the failure on
            Trace.endSection();
            // The cycle error or a StartupException is rethrown as is rather than wrapped again.
            throw sneakyThrow(failure);
        }
        Trace.endSection();
        return result;
    }

    public AppInitializer(Context context) {
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle metadata) {
        try {
            String startupMarker = this.mContext.getString(R.string.androidx_startup);
            if (metadata != null) {
                HashSet initializing = new HashSet();
                for (String name : metadata.keySet()) {
                    String value = metadata.getString(name, null);
                    if (startupMarker.equals(value)) {
                        // The key is taken as a class name. A class that cannot be found fails the
                        // whole pass as StartupException.
                        Class<?> component = Class.forName(name);
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.mDiscovered.add(component);
                        }
                    }
                }
                Iterator it = this.mDiscovered.iterator();
                while (it.hasNext()) {
                    discoverAndInitialize((Class) it.next(), initializing);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }
}
